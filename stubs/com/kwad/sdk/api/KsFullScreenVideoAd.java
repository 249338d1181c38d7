// Stand-in for the Kuaishou ad SDK: a full-screen video, played through in a full-screen dialog; closing it dismisses the page.
package com.kwad.sdk.api;

import android.app.Activity;

/**
 * The config is ignored, and onVideoPlayStart and onVideoPlayEnd fire together on show;
 * onSkippedVideo and onVideoPlayError are never called.
 */
public class KsFullScreenVideoAd extends KsPlainAd {
    private FullScreenVideoAdInteractionListener listener;

    KsFullScreenVideoAd(KsScene scene) {
        super(scene);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        showDialog(activity, () -> {
            if (listener != null) {
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
            }
        }, () -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        }, () -> {
            if (listener != null) {
                listener.onPageDismiss();
            }
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onSkippedVideo();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();
    }
}
