/*
 * Loads and shows one interstitial ad through the Ks ad SDK, acting as a worker in the ad-source
 * chain inherited from KsRewardAdLoader. On a failure or an empty result, loadAfterInit falls
 * through to loadNext and records a failure stat. On success it keeps the first ad, wires that
 * ad's interaction callbacks to adListener, stores its ECPM and signals onAdLoaded. doShow depends
 * on a completed load, because it returns silently while no ad is held. The held ad is also read
 * by reflection to expose its first ad info entry.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

public class KsInterstitialAdWorker extends KsRewardAdLoader {

    /**
     * Set only by a successful load and null until then, so doShow does nothing before a load
     * completes.
     */
    private KsInterstitialAd interstitialAd;

    public KsInterstitialAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem
            positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adPositionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, adPositionId);
    }

    @Override
    protected void loadAfterInit() {
        // Uses the scene built by the parent class; results arrive through the anonymous listener
        // below.
        KsAdSDK.getLoadManager().loadInterstitialAd(createKsScene(),
                new KsLoadManager.InterstitialAdListener() {
                    @Override
                    public void onError(int i, String s) {

                        LogUtils.loge(AD_LOG_TAG, AppPrefs.getStringValue("") + i +
                                AppPrefs.getStringValue("") + s);
                        // Passes control to the next ad source, then records the error code and
                        // message as this source's failure reason.
                        loadNext();

                        loadFailStat(i + AppPrefs.getStringValue("") + s);
                    }

                    @Override
                    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue("") + list);
                        // A null or empty list counts as a load failure and is handled the same
                        // way as onError.
                        if (list == null || list.size() == 0) {
                            loadNext();
                            loadFailStat(AppPrefs.getStringValue(""));
                            return;
                        }

                        // Only the first ad in the list is kept; any others are dropped.
                        interstitialAd = list.get(0);
                        // Forwards click, close, show and skip to adListener, checking each time
                        // that the listener is not null. Page dismiss and the video start, end and
                        // error events are only logged.
                        interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                                if (adListener != null) {
                                    adListener.onAdClicked();
                                }
                            }

                            @Override
                            public void onAdClosed() {
                                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }
                            }

                            @Override
                            public void onAdShow() {
                                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                                if (adListener != null) {
                                    adListener.onAdShowed();
                                }
                            }


                            @Override
                            public void onPageDismiss() {
                                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                            }

                            @Override
                            public void onSkippedAd() {
                                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                                if (adListener != null) {
                                    adListener.onSkippedVideo();
                                }
                            }

                            @Override
                            public void onVideoPlayEnd() {
                                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                            }

                            @Override
                            public void onVideoPlayError(int i, int i1) {
                                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue("") + i +
                                        AppPrefs.getStringValue("") + i1);
                            }

                            @Override
                            public void onVideoPlayStart() {
                                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                            }

                        });

                        // The SDK's ECPM is divided by 100 before it is stored, so 1250 becomes
                        // 12.5. A zero or negative value leaves the current price as it was.
                        if(interstitialAd.getECPM()>0){

                            setCurADSourceEcpmPrice(interstitialAd.getECPM()/100.0d);
                        }

                        // Fired after the interaction listener and the price are set, so whatever
                        // reacts to onAdLoaded finds them already in place.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onRequestResult(int i) {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue("") + i);
                    }
                });
    }

    @Override
    protected void doShow(Activity ownerActivity) {

        // With no loaded ad or no host activity nothing is shown and no callback fires.
        if (interstitialAd == null || ownerActivity == null) {

            return;
        }

        // Multiplies the stored price back by 100 and truncates it to int, reversing the load
        // step: 12.5 becomes 1250.
        if(curADSourceEcpmPrice !=null && curADSourceEcpmPrice>0.0d){

            interstitialAd.setBidEcpm((int)(curADSourceEcpmPrice * 100.0d));
        }
        // Default play configuration with no options set.
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().build();
        interstitialAd.showInterstitialAd(ownerActivity, videoPlayConfig);
    }

    @Override
    protected AdSourceType getAdSourceType() {

        // Reports this worker as an interaction-type source.
        return AdSourceType.INTERACTION;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {

        // Reads a private field of the ad object by reflection and returns the first entry of its
        // ad info list. It returns null when the field holds null or the list is empty. Any
        // reflection failure propagates as the declared Throwable.
        Field f = interstitialAd.getClass().getDeclaredField(AppPrefs.getStringValue(""));
        f.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) f.get(interstitialAd);
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            return adTemplate.adInfoList.get(0);
        }
        return null;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Tells the base class that this source supplies an ECPM value.
        return true;
    }
}
