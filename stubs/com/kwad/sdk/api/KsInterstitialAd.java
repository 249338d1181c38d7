// Stand-in for the Kuaishou ad SDK: an interstitial, shown in a dialog over the activity; closing it closes the ad.
package com.kwad.sdk.api;

import android.app.Activity;

/**
 * The config is ignored; closing calls onPageDismiss then onAdClosed, and no video or skip
 * callback is ever made.
 */
public class KsInterstitialAd extends KsPlainAd {
    private AdInteractionListener listener;

    KsInterstitialAd(KsScene scene) {
        super(scene);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        showDialog(activity, () -> {
            if (listener != null) {
                listener.onAdShow();
            }
        }, () -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        }, () -> {
            if (listener != null) {
                listener.onPageDismiss();
                listener.onAdClosed();
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }
}
