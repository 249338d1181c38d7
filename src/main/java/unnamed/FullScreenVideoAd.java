/*
 * Loads and shows a full-screen video ad through TTAdNative and forwards its lifecycle to the
 * shared IAdListener. On an error, loadAfterInit logs, calls loadNext and records a fail stat. On
 * success it stores the ad, applies its price, attaches a download listener and builds the
 * interaction listener, and only then reports onAdLoaded. doShow depends on that stored state and
 * reattaches the listener before each show. The interaction callbacks show the tip float window
 * when the ad appears and hide it on close or when the video completes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.controller.VideoAdFloatController;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AppDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 插全屏视频广告
 */
public class FullScreenVideoAd extends BaseAdSlotLoader {
    /**
     * Set only by a successful load. While it is null, doShow returns without showing, and
     * getAdvertisersInformation fails with an exception.
     */
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * Built once per successful load and kept here so doShow can reattach it to the ad before
     * every show.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, params, sceneAdId);
    }

    @Override
    protected void loadAfterInit() {
        TTAdNative adNative = createAdNative2();
        adNative.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The error path logs the code and message, calls loadNext, then joins the code
                // and message into the fail-stat text.
                LogUtils.loge(AD_LOG_TAG, toString() + AppPrefs.getStringValue("") + sceneAdId + AppPrefs.getStringValue("") + positionId + AppPrefs.getStringValue("") + code + AppPrefs.getStringValue("") + message);
                loadNext();
                loadFailStat(code + AppPrefs.getStringValue("") + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.logi(AD_LOG_TAG, toString() + AppPrefs.getStringValue("") + sceneAdId + AppPrefs.getStringValue("") + positionId);
                fullScreenAd = ad;
                // The price is applied from the media extra info before onAdLoaded fires, so it is
                // already set when listeners hear of the load.
                applyEcpmPrice(fullScreenAd.getMediaExtraInfo());
                fullScreenAd.setDownloadListener(new AppDownloadListener(FullScreenVideoAd.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue("") + sceneAdId + AppPrefs.getStringValue("") + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // 开启提示浮窗
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        if (adListener != null) {
                            // Every close reports onRewardFinish before onAdClosed, whether or not
                            // the video played to the end.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        // Hiding the tip here also covers skipped videos, because onSkippedVideo
                        // does not hide it.
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        //结束提示浮窗
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded is reported only after the ad and its listener are both stored, so a
                // show started from this callback finds them ready.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.logi(AD_LOG_TAG, toString() + AppPrefs.getStringValue(""));
            }

            // The overload that receives the ad is left empty, so caching has no effect beyond the
            // log in the other overload.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        // A missing ad or activity makes showing a silent no-op.
        if (fullScreenAd == null || activity == null) {
            return;
        }
        fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
        fullScreenAd.showFullScreenVideoAd(activity);
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a private field, named by an AppPrefs string, from the SDK ad object, then calls a
        // no-argument method on that value and casts the result to JSONObject. A missing field or
        // method, or a null value, ends in a thrown exception.
        Field field = fullScreenAd.getClass().getDeclaredField(AppPrefs.getStringValue(""));
        field.setAccessible(true);
        Object fieldValue = field.get(fullScreenAd);

        Method method = fieldValue.getClass().getDeclaredMethod(AppPrefs.getStringValue(""));
        JSONObject result = (JSONObject) method.invoke(fieldValue);
        return result;
    }

    @Override
    protected boolean isVideo() {
        // Marks this loader's ads as video.
        return true;
    }
}
