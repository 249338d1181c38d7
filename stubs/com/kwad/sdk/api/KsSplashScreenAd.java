// Stand-in for the Kuaishou ad SDK: a splash ad; its view reports the show when attached, the click when tapped,
// and the end when detached.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsSplashScreenAd extends KsPlainAd {

    KsSplashScreenAd(KsScene scene) {
        super(scene);
    }

    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        View view = plainView(context, listener::onAdShowStart, listener::onAdClicked);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                listener.onAdShowEnd();
            }
        });
        return view;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
