/*
 * Loads and shows one express draw-feed video ad from the bytedance open ad SDK as a
 * BaseAdSlotLoader. loadAfterInit sizes the slot, requests a single ad, keeps it and renders it.
 * Results reach the base class through adListener, loadNext on failure and loadFailStat for
 * statistics. doShow attaches the rendered view to the banner container in params, and destroy
 * releases the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdLoaderDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲-Draw视频
 */
public class ExpressDrawAd extends BaseAdSlotLoader {

    /**
     * The first ad from the latest load; null before loading and after destroy, which doShow
     * checks.
     */
    TTNativeExpressAd expressAd;

    public ExpressDrawAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String adId) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, adId);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The base class is destroyed first, then the SDK ad, and the field is cleared so later
        // doShow calls do nothing.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // The view is added only if it has no parent, because Android throws when adding a view
        // that already has one; this also stops repeated doShow calls from attaching it twice.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (params != null && params.getBannerContainer() != null) {
                params.getBannerContainer().addView(expressAd.getExpressAdView());
            }
        }
    }

    @Override
    protected void loadAfterInit() {

        // Screen size is the default. The container size replaces it only when both dimensions are
        // positive, because a container not yet laid out reports zero.
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        if (params != null) {
            ViewGroup viewGroup = params.getBannerContainer();
            if (viewGroup != null) {
                int viewGroupWidth = viewGroup.getWidth();
                int viewGroupHeight = viewGroup.getHeight();
                if (viewGroupWidth > 0 && viewGroupHeight > 0) {
                    width = viewGroupWidth;
                    height = viewGroupHeight;
                }
            }
        }

        // The express view size is passed in dp via PxUtils.px2dip, while the image size stays in
        // pixels.
        AdSlot mAdSlot = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(PxUtils.px2dip(width), PxUtils.px2dip(height))
                .setImageAcceptedSize(width, height)
                .setOrientation(1)  //期望视频的播放方向
                .build();

        TTAdNative adNative = createAdNative2();

        adNative.loadExpressDrawFeedAd(mAdSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.loge(AD_LOG_TAG, AppPrefs.getStringValue("") + code + AppPrefs.getStringValue("") + message);
                loadFailStat(code + AppPrefs.getStringValue("") + message);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty result moves to the next source without a failure statistic, unlike
                // onError.
                if (list == null || list.size() == 0) {
                    loadNext();
                    return;
                }
                expressAd = list.get(0);

                // Price info from the ad's media extra data is applied before rendering.
                applyEcpmPrice(expressAd.getMediaExtraInfo());

                expressAd.setCanInterruptVideoPlay(true);
                expressAd.setDownloadListener(new AdLoaderDownloadListener(ExpressDrawAd.this));
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogUtils.loge(AD_LOG_TAG, AppPrefs.getStringValue("") + msg);
                        // A render failure also moves on, so an ad that loads but cannot render
                        // never reaches onAdLoaded.
                        loadNext();
                        loadFailStat(code + AppPrefs.getStringValue("") + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Loaded is reported only after rendering succeeds, not when the list
                        // arrives.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                });
                // Starts rendering; the outcome arrives through onRenderSuccess or onRenderFail.
                expressAd.render();
            }
        });
    }

    /**
     * Throws to the caller if expressAd is null, if the field is not declared on the grandparent
     * class of the ad's runtime class, if its value is null, or if the method is absent.
     */
    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // 通过反射读取广告对象父类中的字段，再调用其方法取得广告主信息
        Field field = expressAd.getClass().getSuperclass().getSuperclass().getDeclaredField(AppPrefs.getStringValue(""));
        field.setAccessible(true);
        Object complianceInfoObj = field.get(expressAd);
        Class<?> complianceInfoClazz = complianceInfoObj.getClass();
        Method method = complianceInfoClazz.getDeclaredMethod(AppPrefs.getStringValue(""));
        return (JSONObject) method.invoke(complianceInfoObj);
    }
}
