/*
 * Banner ad source built on the openadsdk express-ad API. loadAfterInit sizes the request to the
 * banner container's inner width, loads one express ad, attaches download and interaction
 * listeners and renders it. Only a successful render reports onAdLoaded. doShow later adds the
 * rendered view to the container, with a dislike callback that removes it and reports a close. An
 * error, an empty result or a failed render falls through to the next source with loadNext, and
 * onDestroy releases the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.utils.common.ViewUtils;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲-----原生
 */
public class ToutiaoBannerAd extends BaseAdSlotLoader {

    /** 穿山甲原生横幅广告 */
    private TTNativeExpressAd expressAd;
    
    /** 模板广告期望高度 */
    protected int expressHeight = 0;

    /**
     * Only forwards to the parent loader; expressHeight stays 0 unless a subclass changes it.
     */
    public ToutiaoBannerAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String moduleName) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, moduleName);
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a private field of the loaded ad, then calls a declared no-argument method on that
        // object by reflection and casts the result to JSONObject. It throws when no ad is loaded
        // or the member cannot be found.
        Field extra_field = expressAd.getClass().getDeclaredField(AppPrefs.getStringValue(""));
        extra_field.setAccessible(true);
        Object extra_object = extra_field.get(expressAd);
        Method getAdvertisersInformation = extra_object.getClass().getDeclaredMethod(AppPrefs.getStringValue(""));
        return (JSONObject) getAdvertisersInformation.invoke(extra_object);
    }

    @Override
    protected void doShow(Activity activity) {
        // Shows only when an ad exists, its view has no parent yet, and a banner container was
        // given; otherwise it does nothing. The parent check stops a second show from adding the
        // same view again, which ViewGroup.addView rejects with an exception.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null &&
                params != null && params.getBannerContainer() != null) {
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // Picking a dislike reason removes the banner view from its parent and reports
                    // a close; showing or cancelling the dialog does nothing.
                    if (expressAd != null) {
                        ViewUtils.removeParent(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
            params.getBannerContainer().addView(expressAd.getExpressAdView());
        }
    }

    @Override
    protected void loadAfterInit() {
        // Falls back to 320 dp when there is no container or it has not been laid out (width 0). A
        // 1080 px container with 24 px padding on each side gives 1032 px, which PxUtils converts
        // to dp.
        int realWidth = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup bannerContainer = params.getBannerContainer();
            int width = bannerContainer.getWidth() - bannerContainer.getPaddingLeft() - bannerContainer.getPaddingRight();
            if (width > 0) {
                realWidth = PxUtils.px2dip(width);
            }
        }

        // Requests a single ad, at the computed width and expressHeight.
        AdSlot mAdSlot = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(realWidth, expressHeight)//期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)
                .build();

        TTAdNative mTTAdNative = createAdNative2();
        mTTAdNative.loadBannerExpressAd(mAdSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Records the code and message as the failure reason before trying the next
                // source.
                loadFailStat(code + AppPrefs.getStringValue("") + message);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result tries the next source without recording a failure statistic,
                // unlike onError.
                if (ads == null || ads.size() == 0) {
                    loadNext();
                    return;
                }

                // Keeps the first ad and sets the price from its media extra info through the
                // parent's applyEcpmPrice.
                expressAd = ads.get(0);
                applyEcpmPrice(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener(ToutiaoBannerAd.this));
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // Each display resets the inherited mIsClick and mIsNotifyShowEvent flags
                        // before notifying the listener.
                        mIsClick = false;
                        mIsNotifyShowEvent = false;
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure moves to the next source without a failure statistic;
                        // expressAd still holds the unrendered ad.
                        loadNext();
                        LogUtils.loge(AD_LOG_TAG, AppPrefs.getStringValue(""));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Loaded is reported only after rendering succeeds, so doShow receives a
                        // view that is ready to add.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                    }
                });

                //渲染模板广告
                expressAd.render();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Parent cleanup runs first, then the ad is destroyed and the reference cleared, so a
        // later doShow does nothing.
        super.onDestroy();

        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }
}
