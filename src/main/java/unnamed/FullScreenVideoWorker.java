/*
 * Loads and shows a Kuaishou full-screen video ad as one ad source. loadAfterInit asks the
 * Kuaishou load manager for an ad, keeps the first one returned, and records its eCPM. doShow
 * later plays that ad and maps each player callback onto the shared IAdListener. Failures call
 * loadNext and then loadFailStat, so the next source is tried and the failure is counted.
 * getAdvertisersInformation reads the ad's internal AdInfo through reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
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

//全屏视频
public class FullScreenVideoWorker extends KsRewardAdLoader {
    /**
     * Null until a load succeeds; doShow and getAdvertisersInformation both depend on it.
     */
    private KsFullScreenVideoAd fullScreenAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    public FullScreenVideoWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
    }

    @Override
    protected void doShow(Activity activity) {
        // Shows nothing and reports nothing if no ad has loaded, the ad is no longer enabled, or
        // there is no activity.
        if (fullScreenAd == null || !fullScreenAd.isAdEnable() || activity == null) {
            return;
        }
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
        if (curADSourceEcpmPrice != null && curADSourceEcpmPrice > 0){
            // The price was stored as getECPM() / 100, so it is multiplied back: an eCPM of 1250
            // is stored as 12.5 and bid as 1250. The int cast truncates, so 12.345 becomes a bid
            // of 1234.
            fullScreenAd.setBidEcpm((int)(curADSourceEcpmPrice * 100));
        }
        fullScreenAd.setFullScreenVideoAdInteractionListener(
                new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdClicked() {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        if(adListener != null){
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        if(adListener != null){
                            // Closing the page reports the reward as finished first and the close
                            // second, whether or not the video played to the end.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        if(adListener !=null){
                            adListener.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        if(adListener != null){
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoPlayError(int what, int extra) {
                        // A playback error is only logged; no listener callback is made.
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue("") + what + AppPrefs.getStringValue("") + extra);
                    }

                    @Override
                    public void onVideoPlayStart() {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        if (adListener != null) {
                            // The start of video playback is what counts as the ad being shown.
                            adListener.onAdShowed();
                        }
                    }
                });
        fullScreenAd.showFullScreenVideoAd(activity, playConfig);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // The field is looked up on the ad's runtime class, so the call throws if no ad has loaded
        // or that class has no such field. The Throwable goes to the caller.
        Field adInfo = fullScreenAd.getClass().getDeclaredField(AppPrefs.getStringValue(""));
        adInfo.setAccessible(true);
        return (AdInfo) adInfo.get(fullScreenAd);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void loadAfterInit() {
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createKsScene(), new KsLoadManager.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                LogUtils.loge(AD_LOG_TAG, AppPrefs.getStringValue("") + code + AppPrefs.getStringValue("") + msg);
                // Moving on to the next source comes before the failure stat is recorded.
                loadNext();
                loadFailStat(code + AppPrefs.getStringValue("") + msg);
            }

            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                LogUtils.loge(AD_LOG_TAG, AppPrefs.getStringValue(""));
                // A null list, an empty list or a null first entry is treated the same as a load
                // error.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    loadNext();
                    loadFailStat(AppPrefs.getStringValue(""));
                    return;
                }
                fullScreenAd = list.get(0);
                // The price is set only for a positive eCPM; otherwise curADSourceEcpmPrice keeps
                // whatever value it had before.
                if (fullScreenAd.getECPM() > 0){
                    setCurADSourceEcpmPrice((double) fullScreenAd.getECPM() / 100);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
