/*
 * Loads one feed ad through the KsAdSDK load manager and shows it by adding its view to the banner
 * container from the worker params. When a load fails or returns no usable ad, it calls loadNext
 * and records a failure stat. When a load succeeds, it keeps the first ad and forwards click, show
 * and dislike events to the IAdListener. It then records the ad's eCPM and reports onAdLoaded.
 * doShow relies on that stored ad, so it does nothing before a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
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
 * 信息流广告
 */
public class KsFeedAdWorker extends KsRewardAdLoader {

    private KsFeedAd feedAd;

    public KsFeedAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params
            , String curAdSource) {
        super(context, adSource, positionConfigItem, adListener, params, curAdSource);
    }

    @Override
    protected void doShow(Activity activity) {
        // A feed view that already has a parent has been added somewhere, so it is not added
        // again; a missing ad or a null activity also skips showing.
        if (null != feedAd && null != activity && null == feedAd.getFeedView(activity).getParent()) {  //判断该广告是都已被使用
            if (null != params && null != params.getBannerContainer()) {

                if (null != curADSourceEcpmPrice && curADSourceEcpmPrice > 0) {
                    // The stored price was divided by 100 at load time, so multiplying by 100
                    // gives back the SDK's integer eCPM; for example, an ECPM of 1250 is stored as
                    // 12.5 and sent back as 1250.
                    feedAd.setBidEcpm((int) (curADSourceEcpmPrice * 100));
                }
                params.getBannerContainer().addView(feedAd.getFeedView(activity));
            }
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a private field of the concrete ad object by reflection, using a field name from
        // AppPrefs, and casts it to AdInfo. A missing field or a wrong type throws to the caller.
        Field mAdTemplate = feedAd.getClass().getDeclaredField(AppPrefs.getStringValue(""));
        mAdTemplate.setAccessible(true);
        return  (AdInfo)mAdTemplate.get(feedAd);
    }

    @Override
    protected void loadAfterInit() {
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        loadManager.loadFeedAd(createKsScene(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String message) {

                LogUtils.loge(AD_LOG_TAG, AppPrefs.getStringValue("") + code + AppPrefs.getStringValue("") + message);

                loadNext();

                loadFailStat(code + AppPrefs.getStringValue("") + message);

            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
                LogUtils.loge(AD_LOG_TAG, AppPrefs.getStringValue(""));

                // Only the first ad is used; a null list, an empty list or a null first entry is
                // handled like a load error.
                if (null != adList  && adList.size() > 0 && null != adList.get(0)) {
                    feedAd = adList.get(0);
                    feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                            if(null != adListener) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                            if(null != adListener) {
                                adListener.onAdShowed();
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                            if (null != adListener) {
                                // A dislike is reported to the listener as a close.
                                adListener.onAdClosed();
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {

                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {

                        }
                    });

                    // A non-positive eCPM leaves the current price unchanged.
                    if (feedAd.getECPM() > 0) {
                        setCurADSourceEcpmPrice(feedAd.getECPM() / 100d);
                    }

                    if (null != adListener) {
                        adListener.onAdLoaded();
                    }

                }else {
                    loadNext();
                    loadFailStat(AppPrefs.getStringValue(""));
                }

            }
        });
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
