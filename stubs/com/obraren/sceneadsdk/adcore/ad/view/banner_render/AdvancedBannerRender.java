// Stand-in for the maker's ad SDK: shows a feed ad's own view (its image or video) in a banner container.
package com.obraren.sceneadsdk.adcore.ad.view.banner_render;

import android.view.View;
import android.view.ViewGroup;

public class AdvancedBannerRender {
    private final ViewGroup container;

    public AdvancedBannerRender(ViewGroup container) {
        this.container = container;
    }

    public void render(View adView) {
        if (container != null && adView != null && adView.getParent() == null) {
            container.removeAllViews();
            container.addView(adView);
        }
    }
}
