/*
 * Rewarded-video ad source built on KsAdSDK. loadAfterInit requests a reward video and keeps the
 * first result. doShow attaches interaction callbacks and plays the video in portrait, and SDK
 * events are relayed to the shared IAdListener. A failed load calls loadNext so the next source is
 * tried, and records a failure statistic. The SDK's eCPM is divided by 100 when stored and
 * multiplied by 100 again when handed back through setBidEcpm.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

/**
 * <p> Kuaishou Reward Ad
 */

public class KuaishouRewardAd extends KsRewardAdLoader {

    /**
     * Set only by a successful load; while it is null or no longer enabled, doShow does nothing.
     */
    private KsRewardVideoAd rewardVideoAd;

    public KuaishouRewardAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                            IAdListener adListener, AdWorkerParams adWorkerParams, String moduleName) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, moduleName);
    }


    /**
     * Tells the parent loader that this source serves video content.
     */
    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void loadAfterInit() {
        // createKsScene comes from the parent loader and describes this placement; the SDK reports
        // back through the listener below.
        KsAdSDK.getLoadManager().loadRewardVideoAd(createKsScene(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // Logs the SDK error code and message, tries the next source, then records both as
                // the failure reason.
                LogUtils.loge(AD_LOG_TAG, AppPrefs.getStringValue("")+ i + AppPrefs.getStringValue("") + s);
                loadNext();
                loadFailStat(i + AppPrefs.getStringValue("") + s);
            }

            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {

                LogUtils.loge(AD_LOG_TAG, AppPrefs.getStringValue(""));

                // An empty list or a null first element is handled like an error: the next source
                // is tried and a failure is recorded.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    loadNext();
                    loadFailStat(AppPrefs.getStringValue(""));
                    return;
                }

                rewardVideoAd = list.get(0);
                // A non-positive eCPM leaves the stored price untouched; an eCPM of 1500 is stored
                // as 15.0.
                if (rewardVideoAd.getECPM() > 0) {
                    setCurADSourceEcpmPrice((double) rewardVideoAd.getECPM() / 100d);
                }

                // onAdLoaded fires only after rewardVideoAd is assigned, so a show triggered from
                // it finds the ad ready.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        // A null, disabled or expired ad, or a null activity, makes this a silent no-op with no
        // failure reported.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
            if (activity != null) {
                KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                        .showLandscape(false) //竖屏展示视频
                        .build();
                rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        // Every dismissal reports onRewardFinish and then onAdClosed, whether or
                        // not the reward was verified.
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onRewardVerify() {
                        // onStimulateSuccess comes only from reward verification, unlike
                        // onRewardFinish, which fires on each dismissal.
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        if (adListener != null) {
                            adListener.onStimulateSuccess();
                        }
                    }

                    @Override
                    public void onRewardStepVerify(int i, int i1) {

                    }

                    @Override
                    public void onVideoPlayEnd() {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoPlayError(int i, int i1) {
                        // A playback error is recorded as a show failure, with both SDK codes
                        // joined into the reason, and then reported to the listener.
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue("")+i+AppPrefs.getStringValue("")+i1);

                        showFailStat(i + AppPrefs.getStringValue("") + i1);
                        if (adListener != null) {
                            adListener.onAdShowFailed();
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onVideoSkipToEnd(long l) {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                });

                // Passes the stored price back as an int after multiplying by 100 and truncating:
                // 15.0 gives 1500, and 12.345 gives 1234.
                if(null!=curADSourceEcpmPrice && curADSourceEcpmPrice>0){
                    int ecpm = (int) (curADSourceEcpmPrice * 100);
                    rewardVideoAd.setBidEcpm(ecpm);
                }

                rewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
            }
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a private field of the loaded ad by reflection and returns it as AdInfo. It throws
        // when no ad has loaded, because rewardVideoAd is then null, and also when the field
        // cannot be found.
        Field extra_field = rewardVideoAd.getClass().getDeclaredField(AppPrefs.getStringValue(""));
        extra_field.setAccessible(true);
        return (AdInfo) extra_field.get(rewardVideoAd);
    }
    
    /**
     * Returns true; this source sets its own price from the SDK's eCPM after each load.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

}
