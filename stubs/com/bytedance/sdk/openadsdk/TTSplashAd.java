// Stand-in for the Pangle (bytedance openadsdk) SDK: a splash ad whose view reports show when attached and click when
// tapped; it has no shrink-to-corner size of its own.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd extends TTPlainAd {
    private final Context context;
    private AdInteractionListener listener;
    private ISplashClickEyeListener clickEyeListener;

    TTSplashAd(Context context, AdSlot slot) {
        super(slot);
        this.context = context;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(ISplashClickEyeListener listener) {
        this.clickEyeListener = listener;
    }

    /**
     * This view has no countdown or skip button, so onAdTimeOver and onAdSkip never fire, unlike
     * the SDK's splash view.
     */
    public View getSplashView() {
        return plainView(context, () -> {
            if (listener != null) {
                listener.onAdShow(getSplashView(), 1);
            }
        }, () -> {
            if (listener != null) {
                listener.onAdClicked(getSplashView(), 1);
            }
        });
    }

    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    public void splashClickEyeAnimationFinish() {
        if (clickEyeListener != null) {
            clickEyeListener.onSplashClickEyeAnimationFinish();
        }
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
