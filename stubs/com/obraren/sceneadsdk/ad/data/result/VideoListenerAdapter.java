// Stand-in for the maker's ad SDK: a Kuaishou content-video listener doing nothing, to override as needed.
package com.obraren.sceneadsdk.ad.data.result;

import com.kwad.sdk.api.KsContentPage;

public class VideoListenerAdapter implements KsContentPage.VideoListener {
    @Override
    public void onVideoPlayStart(KsContentPage.ContentItem item) {
    }
}
