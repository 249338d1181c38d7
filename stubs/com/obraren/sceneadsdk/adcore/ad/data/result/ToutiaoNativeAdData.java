// Stand-in for the maker's ad SDK: a Pangle native/feed ad as the SDK's NativeAd.
package com.obraren.sceneadsdk.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class ToutiaoNativeAdData extends NativeAd<TTNativeAd> {
    private final AdLoader adLoader;

    public ToutiaoNativeAdData(TTNativeAd ad, IAdListener adListener, AdLoader adLoader) {
        super(ad, adListener);
        this.adLoader = adLoader;
    }

    @Override
    public String getTitle() {
        return adObject.getTitle();
    }

    @Override
    protected void registerView(ViewGroup container, View view) {
        adObject.registerViewForInteraction(container, view, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View v, TTNativeAd ad) {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }
        });
    }
}
