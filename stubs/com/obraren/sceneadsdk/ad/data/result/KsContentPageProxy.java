// Stand-in for the maker's ad SDK: wraps a Kuaishou content page so that several listeners can hear its page and video events.
package com.obraren.sceneadsdk.ad.data.result;

import com.kwad.sdk.api.KsContentPage;

import java.util.ArrayList;
import java.util.List;

public class KsContentPageProxy {
    private final List<KsContentPage.PageListener> pageListeners = new ArrayList<>();
    private final List<KsContentPage.VideoListener> videoListeners = new ArrayList<>();

    public KsContentPageProxy(KsContentPage contentPage) {
        contentPage.setPageListener(item -> {
            for (KsContentPage.PageListener l : new ArrayList<>(pageListeners)) {
                l.onPageEnter(item);
            }
        });
        contentPage.setVideoListener(item -> {
            for (KsContentPage.VideoListener l : new ArrayList<>(videoListeners)) {
                l.onVideoPlayStart(item);
            }
        });
    }

    public void addPageListener(KsContentPage.PageListener listener) {
        pageListeners.add(listener);
    }

    public void addVideoListener(KsContentPage.VideoListener listener) {
        videoListeners.add(listener);
    }

    public void clearListeners() {
        pageListeners.clear();
        videoListeners.clear();
    }
}
