/*
 * Loads a splash ad through the KsAdSDK load manager and adds its view to the banner container
 * supplied in the worker params. loadAfterInit treats both an error callback and a null ad as a
 * failure: each calls loadNext and records a fail stat. A good ad is stored, and a positive eCPM
 * sets the source price. doShow needs a stored ad and a container. showSplashView then builds the
 * view with a listener that maps clicks, show start, show end and skip onto the shared
 * IAdListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;

/**
 * 开屏
 */
public class SplashScreenAd extends KsRewardAdLoader {

    /**
     * Assigned only when a non-null ad is loaded.
     */
    private KsSplashScreenAd splashAd;

    public SplashScreenAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, params, sceneAdId);
    }

    @Override
    protected void loadAfterInit() {
        KsScene ksScene = createKsScene();
        KsAdSDK.getLoadManager().loadSplashScreenAd(ksScene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.loge(AD_LOG_TAG, AppPrefs.getStringValue("") + i + AppPrefs.getStringValue("") + s);
                loadNext();
                loadFailStat(i + AppPrefs.getStringValue("") + s);
            }

            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue("") + ksSplashScreenAd);
                // A null ad is handled like a load error, so the loader chain still moves on.
                if (ksSplashScreenAd == null) {
                    loadNext();
                    loadFailStat(AppPrefs.getStringValue(""));
                    return;
                }
                splashAd = ksSplashScreenAd;
                if (splashAd.getECPM() > 0) {
                    // The eCPM is divided by 100 to give the price, so 1250 becomes 12.5. Zero or
                    // a negative value leaves the price unset.
                    setCurADSourceEcpmPrice(((double) splashAd.getECPM()) / 100);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    private void showSplashView(Activity activity, ViewGroup bannerContainer) {
        View splashView = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShowError(int i, String s) {
                // Show errors are only logged. The listener gets neither onAdShowed nor onAdClosed
                // for them.
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue("") + i + AppPrefs.getStringValue("") + s);
            }

            @Override
            public void onAdShowStart() {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdShowEnd() {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                //ignore
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                //ignore
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                //ignore
            }

            @Override
            public void onSkippedAd() {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                if (adListener != null) {
                    // A skip is reported as onAdClosed, the same as the natural end of the show.
                    adListener.onAdClosed();
                }
            }
        });

        // When the SDK returns no view, nothing is added and no show callback reaches the
        // listener.
        if (splashView != null) {
            bannerContainer.addView(splashView);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // All three must be present; otherwise the show is silently skipped.
        if (splashAd != null && params != null && params.getBannerContainer() != null) {
            showSplashView(activity, params.getBannerContainer());
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads the ad's private AdTemplate field by reflection. Returns the first ad info entry,
        // or null when the template is null or its list is empty.
        Field templateField = splashAd.getClass().getDeclaredField(AppPrefs.getStringValue(""));
        templateField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) templateField.get(splashAd);
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            return adTemplate.adInfoList.get(0);
        }
        return null;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Declares that this source supports eCPM calculation, which pairs with the price taken
        // from getECPM at load time.
        return true;
    }
}
