/*
 * Loads and shows one full-screen video ad through TTAdNative. loadAfterInit requests a vertical
 * ad for the position id. On success it stores the ad, applies its eCPM from the media extra info,
 * attaches download and interaction listeners, then reports onAdLoaded. On error it calls loadNext
 * and records a failure stat. doShow plays the stored ad, so it does nothing until a load has
 * succeeded. Interaction callbacks are forwarded to the IAdListener and also show or hide the
 * floating video tip.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.controller.VideoAdFloatController;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.TtDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 加载穿山甲全屏广告
 */
public class TtFullScreenVideoWorker extends BaseAdSlotLoader {

    //全屏视频广告对象
    private TTFullScreenVideoAd fullScreenVideoAd;

    public TtFullScreenVideoWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener
            , AdWorkerParams params, String curAdSource) {
        super(context, adSource, positionConfigItem, adListener, params, curAdSource);
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reaches the advertiser data by reflection in two steps. It reads a private field named
        // by an AppPrefs string, then calls a no-argument declared method on that field's value,
        // also named from AppPrefs, and casts the result to JSONObject. A missing field or method,
        // a null field value or a non-JSON result throws out of the method.
        Field backupImgField = fullScreenVideoAd.getClass().getDeclaredField(AppPrefs.getStringValue(""));
        backupImgField.setAccessible(true);
        Object backupImg = backupImgField.get(fullScreenVideoAd);
        Class backImgClass = backupImg.getClass();
        Method backupImgMethod = backImgClass.getDeclaredMethod(AppPrefs.getStringValue(""));
        return (JSONObject) backupImgMethod.invoke(backupImg);
    }

    @Override
    protected void doShow(Activity activity) {
        if (null != fullScreenVideoAd && null != activity) {
            // Shown with the fixed GAME_GIFT_BONUS scene; with no loaded ad or no activity,
            // nothing happens.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    protected void loadAfterInit() {
        AdSlot mAdSlot = new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500,500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        TTAdNative mTTAdNative = createAdNative2();
        mTTAdNative.loadFullScreenVideoAd(mAdSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Inside this anonymous listener, toString() is the listener's own
                // Object.toString, not the worker's.
                LogUtils.loge(AD_LOG_TAG, toString() + AppPrefs.getStringValue("") + sceneAdId + AppPrefs.getStringValue("") + positionId
                        + AppPrefs.getStringValue("") + code + AppPrefs.getStringValue("") + message);
                // On failure the next source is tried first, then the code and message are joined
                // into the failure stat.
                loadNext();
                loadFailStat(code + AppPrefs.getStringValue("") + message);

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.logi(AD_LOG_TAG, toString() + AppPrefs.getStringValue("") + sceneAdId + AppPrefs.getStringValue("") + positionId);
                // The ad is stored before onAdLoaded is reported, so doShow and
                // getAdvertisersInformation can reach it as soon as listeners hear of the load.
                fullScreenVideoAd = ad;

                applyEcpmPrice(fullScreenVideoAd.getMediaExtraInfo());
                
                fullScreenVideoAd.setDownloadListener(new TtDownloadListener(TtFullScreenVideoWorker.this));
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Besides forwarding the show, this shows the floating tip with the
                        // params' video tip text, or an empty tip when params is null.
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue("")+ sceneAdId + AppPrefs.getStringValue("") + positionId);
                        if (null != adListener) {
                            adListener.onAdShowed();
                        }

                        //显示悬浮底标
                        VideoAdFloatController.getIns(application)
                                .showTip(null == params ? "" : params.getVideoTips());
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        if (null != adListener) {
                            adListener.onAdClicked();
                        }
                    }

                    /**
                     * 视频播放完毕回调
                     */
                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        if (null != adListener) {
                            adListener.onVideoFinish();
                        }
                        // The tip is hidden both when the video completes and when the ad closes,
                        // so it is not left on screen after either.
                        VideoAdFloatController.getIns(application)
                                .hideTip();
                    }

                    /**
                     * 视频跳过回调
                     */
                    @Override
                    public void onSkippedVideo() {
                        // A skip is forwarded without hiding the tip; hiding waits for onAdClose.
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        if (null != adListener) {
                            adListener.onSkippedVideo();
                        }
                    }

                    /**
                     * 广告关闭回调
                     */
                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        if (null != adListener) {
                            // Closing reports onRewardFinish and then onAdClosed, whether the
                            // video was completed or skipped.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        VideoAdFloatController.getIns(application)
                                .hideTip();
                    }

                });

                if (null != adListener) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                // Only the no-argument cached callback logs; the overload that receives the ad
                // does nothing.
                LogUtils.logi(AD_LOG_TAG, toString() + AppPrefs.getStringValue(""));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }

    @Override
    protected boolean isVideo() {
        return true;
    }
}
