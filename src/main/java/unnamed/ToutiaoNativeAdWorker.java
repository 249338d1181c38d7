/*
 * Loads one native ad through the ad SDK as a worker in the BaseAdSlotLoader chain, wraps it in
 * ToutiaoNativeAdData, and shows it through the parent's native interaction rendering. A failed or
 * empty load passes to the next source and records a failure stat. A successful load keeps the
 * first ad, applies its price and signals onAdLoaded. destroy releases the held ad before the
 * parent cleans up.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.ToutiaoNativeAdData;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class ToutiaoNativeAdWorker extends BaseAdSlotLoader {
    private TTNativeAd nativeAd;
    public ToutiaoNativeAdWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams adWorkerParams, String adId) {
        super(context, source, positionConfig, adListener, adWorkerParams, adId);
    }


    private AdSlot buildAdSlot2() {
        // Requests one ad of native type 2 for this position id, with deep links allowed and an
        // accepted image size of 600 by 257.
        return new AdSlot.Builder()
                // 支持deeplink
                .setCodeId(positionId).setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1)
                .build();
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
    }

    @Override
    protected void loadAfterInit() {
        // 拉取原生广告
        createAdNative2().loadNativeAd(buildAdSlot2(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                loadNext();

                loadFailStat(code + AppPrefs.getStringValue("") + message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                if (list == null || list.isEmpty()) {
                    loadNext();
                    loadFailStat(AppPrefs.getStringValue(""));
                    return;
                }

                nativeAd = list.get(0);
                // The price comes from the ad's media extra info and is applied by the parent
                // class.
                applyEcpmPrice(nativeAd.getMediaExtraInfo());
                // The wrapper is built before onAdLoaded fires.
                nativeAdData = new ToutiaoNativeAdData(nativeAd, adListener, ToutiaoNativeAdWorker.this);

                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

            }
        });
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a private field declared on the ad's superclass by reflection, calls a declared
        // no-argument method on that value, and casts the result to JSONObject. Any failure
        // propagates as the declared Throwable.
        Field f = nativeAd.getClass().getSuperclass().getDeclaredField(AppPrefs.getStringValue(""));
        f.setAccessible(true);
        Object advert = f.get(nativeAd);
        Method methodAdver = advert.getClass().getDeclaredMethod(AppPrefs.getStringValue(""));
        return (JSONObject) methodAdver.invoke(advert);
    }

    @Override
    protected void doShow(Activity ownerActivity) {
        renderNativeInteraction(ownerActivity);
    }
}
