/*
 * Loads, renders and shows one interstitial template ad from the bytedance ad SDK for a position.
 * loadAfterInit requests a single ad sized by adjustHeight; on load it stores the ad in expressAd,
 * passes its extra info to applyEcpmPrice, attaches download and interaction listeners, and calls
 * render(). A load error, an empty result or a render failure calls loadNext so the next source is
 * tried, and success reaches adListener only once rendering succeeds. doShow and destroy both act
 * on the stored expressAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲模板插屏广告
 *
 */
public class ExpressInteractionAd extends BaseAdSlotLoader {

    /**
     * 模板广告
     */
    private TTNativeExpressAd expressAd;

    /**
     * Template style taken from the position item at construction; it only picks the height ratio
     * in adjustHeight.
     */
    private int adStyle;

    public ExpressInteractionAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item, IAdListener adListener, AdWorkerParams workerParams, String positionId) {
        super(context, adSource, item, adListener, workerParams, positionId);
        adStyle = item.getAdStyle();
    }

    /**
     * 根据模板类型，调整图片高度
     * @param width 图片宽度
     * @return 图片宽对应需要的高度
     */
    private int adjustHeight(int width) {
        // Heights divide before multiplying, in integers: for width 350, style 52 gives 350, style
        // 53 gives 350/2*3 = 525, style 54 gives 350/3*2 = 232, and any other style leaves 0.
        int height = 0;
        // 模板广告类型
        switch (adStyle) {
            case 52:
                height = width;
                break;
            case 53:
                height = width/2 * 3;
                break;
            case 54:
                height = width/3 * 2;
            default:
                break;
        }
        return height;
    }



    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a field of the loaded ad by reflection, then calls a no-argument method declared
        // on that field's value and casts its result to JSONObject. A null expressAd or an
        // unresolved name throws, and the Throwable goes to the caller.
        Field fieldAdInfo = expressAd.getClass().getDeclaredField(AppPrefs.getStringValue(""));
        fieldAdInfo.setAccessible(true);
        Object adInfo = fieldAdInfo.get(expressAd);
        Method methodGetInfo = adInfo.getClass().getDeclaredMethod(AppPrefs.getStringValue(""));
        return (JSONObject) methodGetInfo.invoke(adInfo);
    }

    @Override
    public void destroy() {
        // Nulling the ad after destroying it lets destroy run more than once and turns later
        // doShow calls into no-ops.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Shows nothing if no ad has loaded yet or the activity is null; no callback reports this
        // case.
        if (expressAd != null && activity != null) {
            expressAd.showInteractionExpressAd(activity);
        }
    }

    @Override
    protected void loadAfterInit() {
        // Asks for exactly one ad, 350 px wide with the height from adjustHeight, so an
        // unrecognised style requests a height of 0.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                //期望模板广告view的size，单位像素
                .setExpressViewAcceptedSize(350, adjustHeight(350))
                //单位像素
                .setImageAcceptedSize(640, 320)
                .build();

        createAdNative2().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                // Load errors are logged, recorded through loadFailStat with code and message, and
                // then handed on to the next source.
                LogUtils.loge(AD_LOG_TAG, AppPrefs.getStringValue("") + code +  AppPrefs.getStringValue("") + message);
                loadFailStat(code +  AppPrefs.getStringValue("") + message);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list counts as a miss: it moves on to the next source without
                // calling loadFailStat.
                if (ads == null || ads.size() == 0) {
                    loadNext();
                    return;
                }
                // Only the first ad is kept, which matches the single ad requested.
                expressAd = ads.get(0);

                applyEcpmPrice(expressAd.getMediaExtraInfo());

                expressAd.setDownloadListener(new AdDownloadListener(ExpressInteractionAd.this));
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure also falls back to loadNext, even though the load
                        // itself already succeeded.
                        LogUtils.loge(AD_LOG_TAG, AppPrefs.getStringValue("") + msg);
                        loadNext();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // onAdLoaded fires here rather than in onNativeExpressAdLoad, so listeners
                        // hear of a load only after the template has rendered.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                });

                //调用render完成模版渲染，渲染完成后等待回调处理
                expressAd.render();
            }
        });
    }
}
