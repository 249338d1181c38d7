// Stand-in for the maker's ad SDK: per-load parameters of an AdWorker (the container a feed/banner/splash ad goes into).
package com.obraren.sceneadsdk.adcore.core;

import android.view.ViewGroup;

public class AdWorkerParams {
    private ViewGroup bannerContainer;
    /** the tip floated over a video ad while it plays */
    private String videoTips;
    /** whether a Pangle splash ad shrinks to a corner ("click eye") when it ends */
    private boolean shouldShowTTSplashAnim;

    public String getVideoTips() {
        return videoTips;
    }

    public boolean isShouldShowTTSplashAnim() {
        return shouldShowTTSplashAnim;
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }
}
