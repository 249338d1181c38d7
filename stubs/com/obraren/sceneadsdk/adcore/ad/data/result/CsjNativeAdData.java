// Stand-in for the maker's ad SDK: a Pangle native/feed ad as the SDK's NativeAd, under the name the app uses (as ToutiaoNativeAdData).
package com.obraren.sceneadsdk.adcore.ad.data.result;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class CsjNativeAdData extends ToutiaoNativeAdData {

    public CsjNativeAdData(TTNativeAd ad, IAdListener adListener, AdLoader adLoader) {
        super(ad, adListener, adLoader);
    }
}
