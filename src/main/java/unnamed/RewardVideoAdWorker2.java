/*
 * Loads and shows a rewarded video ad through the com.bytedance.sdk.openadsdk API and passes its
 * events on to the IAdListener. loadAfterInit requests the ad. On success it stores the ad,
 * applies the eCPM price, attaches a download listener and creates the interaction listener before
 * reporting onAdLoaded. On error it moves to the next source through loadNext and records the
 * failure. doShow reattaches the same interaction listener and shows the ad, so it only has an
 * effect after a successful load, and the interaction listener shows and hides the floating video
 * tip.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.obraren.sceneadsdk.adcore.ad.controller.VideoAdFloatController;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class RewardVideoAdWorker2 extends BaseAdSlotLoader {

    /**
     * Set only in the load callback, so it stays null until a load succeeds.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Built in the same callback, so it is null whenever rewardVideoAd is null.
     */
    private TTRewardVideoAd.RewardAdInteractionListener interactionListener;

    public RewardVideoAdWorker2(Context context, AdSource data, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, data, positionConfigItem, adListener, params, sceneAdId);
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        // Showing before a load succeeds, or without an activity, does nothing and tells the
        // listener nothing.
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(interactionListener);
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a private field of the ad's runtime class by reflection and calls a no-argument
        // method on the object it holds; a missing member, a wrong type or a null rewardVideoAd
        // reaches the caller as a Throwable.
        Field advertisersField = rewardVideoAd.getClass().getDeclaredField(com.obraren.app.AppPrefs.getStringValue(""));
        advertisersField.setAccessible(true);
        Object advertiserObject = advertisersField.get(rewardVideoAd);
        Method method = advertiserObject.getClass().getDeclaredMethod(com.obraren.app.AppPrefs.getStringValue(""));
        return (JSONObject) method.invoke(advertiserObject);
    }

    @Override
    protected void loadAfterInit() {
        // The request uses the slot from buildAdSlot and the ad native object returned by
        // createAdNative2.
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.loge(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + com.obraren.app.AppPrefs.getStringValue("")
                        + sceneAdId + com.obraren.app.AppPrefs.getStringValue("") + positionId
                        + com.obraren.app.AppPrefs.getStringValue("") + code + com.obraren.app.AppPrefs.getStringValue("") + msg);
                // Moves on to the next ad source before the failure statistic is sent, with the
                // code and message joined into one string.
                loadNext();
                loadFailStat(code + com.obraren.app.AppPrefs.getStringValue("") + msg);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                LogUtils.logi(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + com.obraren.app.AppPrefs.getStringValue("")
                        + sceneAdId + com.obraren.app.AppPrefs.getStringValue("") + positionId);
                // Stored on the outer worker so doShow and getAdvertisersInformation can reach it,
                // since the parameter shadows the field.
                RewardVideoAdWorker2.this.rewardVideoAd = rewardVideoAd;
                // The price is set from the ad's media extra info before any listener learns that
                // the ad has loaded.
                applyEcpmPrice(rewardVideoAd.getMediaExtraInfo());

                RewardVideoAdWorker2.this.rewardVideoAd.setDownloadListener(new AdDownloadListener(RewardVideoAdWorker2.this));
                interactionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, com.obraren.app.AppPrefs.getStringValue("") + sceneAdId + com.obraren.app.AppPrefs.getStringValue("") + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // With no params the tip text is empty.
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(AD_LOG_TAG, com.obraren.app.AppPrefs.getStringValue(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + com.obraren.app.AppPrefs.getStringValue(""));
                        // Closing always reports onRewardFinish before onAdClosed, whether or not
                        // a reward was verified.
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + com.obraren.app.AppPrefs.getStringValue(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onVideoError() {
                        LogUtils.logi(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + com.obraren.app.AppPrefs.getStringValue("")
                                + sceneAdId + com.obraren.app.AppPrefs.getStringValue("") + positionId);
                        VideoAdFloatController.getIns(application).hideTip();
                        // A playback error counts as a show failure: the tip is hidden, the
                        // statistic is sent and the listener is told the show failed.
                        showFailStat(com.obraren.app.AppPrefs.getStringValue(""));
                        if (adListener != null) {
                            adListener.onAdShowFailed();
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        LogUtils.logi(AD_LOG_TAG, com.obraren.app.AppPrefs.getStringValue(""));
                        // Only a verified reward triggers onStimulateSuccess; the amount, name and
                        // error details are not used.
                        if (adListener != null && rewardVerify) {
                            adListener.onStimulateSuccess();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                // The listener is attached here right after loading, and again in doShow before
                // showing.
                rewardVideoAd.setRewardAdInteractionListener(interactionListener);
                if (adListener != null) {
                    // onAdLoaded comes last, after the ad, the price and both listeners are in
                    // place, so a listener that shows the ad at once finds it ready.
                    adListener.onAdLoaded();
                }
            }

            // Both cache callbacks do nothing, because readiness is reported at load time rather
            // than when the video is cached.
            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd p0) {
            }
        });
    }
}
