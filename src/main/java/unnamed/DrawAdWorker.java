/*
 * Loads a single draw-format ad through KsAdSDK's load manager and shows it by adding its view to
 * the banner container in the worker params. Results arrive in a DrawAdListener: errors and empty
 * results call loadNext and record a failure stat. A successful load keeps the first ad, routes
 * its show and click callbacks to adListener, records its ECPM and reports onAdLoaded. doShow and
 * getAdvertisersInformation both rely on that stored ad, so they must follow a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

public class DrawAdWorker extends KsRewardAdLoader {

    /**
     * Null until a load succeeds; replaced by the first ad of each successful load.
     */
    private KsDrawAd drawAd;

    public DrawAdWorker(Context context, AdSource data, PositionConfigBean.PositionConfigItem positionConfigItem,
                        IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, data, positionConfigItem, adListener, adWorkerParams, requestId);

    }

    @Override
    protected void loadAfterInit() {
        // The request comes from createKsScene, and the callbacks below run later, after this
        // method has returned.
        KsAdSDK.getLoadManager().loadDrawAd(createKsScene(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.loge(AD_LOG_TAG,  AppPrefs.getStringValue("") + i + AppPrefs.getStringValue("") + s);
                // loadNext runs before the failure stat, which joins the error code and message
                // into one string.
                loadNext();
                loadFailStat(i + AppPrefs.getStringValue("") + s);
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                LogUtils.loge(AD_LOG_TAG, AppPrefs.getStringValue(""));
                // A null list, an empty list or a null first element all count as failure; any ads
                // after the first are ignored.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    drawAd = list.get(0);
                    // Only show and click reach adListener; the video play events are only logged.
                    drawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        }

                        @Override
                        public void onVideoPlayPause() {
                            LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        }

                        @Override
                        public void onVideoPlayResume() {
                            LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        }

                        @Override
                        public void onVideoPlayError() {
                            LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        }
                    });
                    // The SDK value is divided by 100, e.g. 1250 becomes 12.5; zero or negative
                    // values leave curADSourceEcpmPrice untouched.
                    if (drawAd.getECPM() > 0) {
                        setCurADSourceEcpmPrice(drawAd.getECPM() / 100D);
                    }
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(AppPrefs.getStringValue(""));
                }
            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        // Each guard returns silently, without telling adListener that nothing was shown.
        if (drawAd == null) {
            return;
        }

        if (activity == null) {
            return;
        }

        // The draw view is already attached somewhere
        if (drawAd.getDrawView(activity).getParent() != null) {
            return;
        }

        if (params == null || params.getBannerContainer() == null) {
            return;
        }

        if (curADSourceEcpmPrice != null && curADSourceEcpmPrice > 0) {
            // Reverses the division made at load time, e.g. 12.5 becomes 1250; the int cast drops
            // any fraction below one unit, so 12.345 becomes 1234.
            drawAd.setBidEcpm((int) (curADSourceEcpmPrice*100));
        }
        params.getBannerContainer().addView(drawAd.getDrawView(activity));
    }



    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Read the ad template of the draw ad through reflection
        Class clazz = drawAd.getClass();
        // getDeclaredField searches only drawAd's own runtime class, not its superclasses; a
        // missing field throws NoSuchFieldException to the caller, and a null drawAd throws
        // NullPointerException.
        Field field = clazz.getDeclaredField(AppPrefs.getStringValue(""));
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(drawAd);
        // Returns the first AdInfo, or null when the template is null or its list is empty.
        return adTemplate != null && adTemplate.adInfoList.size() > 0  ? adTemplate.adInfoList.get(0) : null;
    }
}
