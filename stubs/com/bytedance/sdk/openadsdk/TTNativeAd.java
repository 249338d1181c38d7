// Stand-in for the Pangle (bytedance openadsdk) SDK: a self-rendered native ad (title and description made from the
// code id); the app draws it and reports show and click through registerViewForInteraction.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

public class TTNativeAd extends TTPlainAd {

    TTNativeAd(AdSlot slot) {
        super(slot);
    }

    /** The ad is shown in container; a tap on clickView is the ad's click. */
    public void registerViewForInteraction(ViewGroup container, View clickView, final AdInteractionListener listener) {
        if (listener != null) {
            clickView.setOnClickListener(v -> listener.onAdClicked(v, this));
            listener.onAdShow(this);
        }
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
