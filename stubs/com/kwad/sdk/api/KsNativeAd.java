// Stand-in for the Kuaishou ad SDK: a native ad whose views the app draws itself; registered views report show and click.
package com.kwad.sdk.api;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Clicks and shows go straight to the listener; onAdShow fires at once if the container is already
 * attached, and again on every later attach.
 */
public class KsNativeAd extends KsPlainAd {

    KsNativeAd(KsScene scene) {
        super(scene);
    }

    public String getAdDescription() {
        return getDescription();
    }

    public String getAppName() {
        return mAdTemplate.adInfoList.get(0).adBaseInfo.productName;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, final AdInteractionListener listener) {
        for (View v : clickViews) {
            v.setOnClickListener(view -> listener.onAdClicked(view, this));
        }
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow(KsNativeAd.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        if (container.isAttachedToWindow()) {
            listener.onAdShow(this);
        }
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);
    }
}
