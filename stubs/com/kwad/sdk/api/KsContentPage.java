// Stand-in for the Kuaishou ad SDK: a short-video content page. Its fragment shows one plain item per page and reports
// entering the page and starting the item's video.
package com.kwad.sdk.api;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * getFragment stores this page in the static current, which each new ContentFragment copies when
 * constructed, so a fragment the system recreates binds to whichever page last called getFragment,
 * or to null. Each onResume reports one item (id from the code id, position 0) to both listeners.
 */
public class KsContentPage {
    private static KsContentPage current;
    private final KsScene scene;
    private PageListener pageListener;
    private VideoListener videoListener;

    KsContentPage(KsScene scene) {
        this.scene = scene;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public Fragment getFragment() {
        current = this;
        return new ContentFragment();
    }

    void enter(ContentItem item) {
        if (pageListener != null) {
            pageListener.onPageEnter(item);
        }
        if (videoListener != null) {
            videoListener.onVideoPlayStart(item);
        }
    }

    public static class ContentItem {
        public String id;
        public int position;
        public int materialType;
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);
    }

    public static class ContentFragment extends Fragment {
        private final KsContentPage page = current;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setText("Short videos of scene " + (page == null ? 0 : page.scene.getPosId()));
            text.setTextColor(Color.BLACK);
            text.setGravity(Gravity.CENTER);
            return text;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (page != null) {
                ContentItem item = new ContentItem();
                item.id = String.valueOf(page.scene.getPosId());
                item.materialType = 1;
                page.enter(item);
            }
        }
    }
}
