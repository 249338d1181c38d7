/*
 * Loads one native ad through the TTAdNative SDK for this loader's positionId and hands the result
 * to the BaseAdSlotLoader pipeline. On success it keeps the first ad, applies its eCPM price,
 * wraps it in CsjNativeAdData and notifies the listener. Errors and empty results call loadNext
 * and record a failure statistic. Showing renders the native view, and destroy frees the SDK ad
 * before the base cleanup runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.CsjNativeAdData;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 巨量引擎原生广告加载器
 *
 */

public class NativeAdLoader extends BaseAdSlotLoader {

    private TTNativeAd nativeAd;

    public NativeAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adStrategy, IAdListener adListener, AdWorkerParams adWorkerParams, String realPositionId) {
        super(context, adSource, adStrategy, adListener, adWorkerParams, realPositionId);
    }



    @Override
    protected void loadAfterInit() {
        // Requests a single ad of native type 1, with deep links supported and images accepted at
        // 600 by 257.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1)
                .build();

        createAdNative2().loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                // loadNext runs before the failure statistic, so the next source starts loading
                // even if recording the statistic throws.
                loadNext();
                loadFailStat(i + AppPrefs.getStringValue("") + s);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                if (list == null || list.isEmpty()) {
                    loadNext();
                    loadFailStat(AppPrefs.getStringValue(""));
                } else {

                    // Only the first ad is kept, even if the SDK returns more.
                    NativeAdLoader.this.nativeAd = list.get(0);

                    applyEcpmPrice(nativeAd.getMediaExtraInfo());

                    nativeAdData = new CsjNativeAdData(
                            nativeAd,
                            adListener,
                            NativeAdLoader.this
                    );

                    LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));

                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }
        });
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a field declared on the ad's superclass by reflection, then calls a no-argument
        // method on its value. nativeAd must first be set by a successful load, or this throws.
        Field adField = nativeAd.getClass().getSuperclass().getDeclaredField(AppPrefs.getStringValue(""));
        adField.setAccessible(true);
        Object adModel = adField.get(nativeAd);

        Method method = adModel.getClass().getDeclaredMethod(AppPrefs.getStringValue(""));
        return (JSONObject) method.invoke(adModel);
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeView();
    }

    @Override
    public void destroy() {
        if(nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
    }
}
