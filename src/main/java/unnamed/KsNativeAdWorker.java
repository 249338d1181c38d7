/*
 * Loads one Kuaishou native ad through KsAdSDK and shows it as a plain TextView of the ad's
 * description inside the banner container from AdWorkerParams. loadAfterInit requests the ads. On
 * an error or an unusable result it moves on with loadNext and records the failure. Otherwise it
 * keeps the first ad, stores its price and reports onAdLoaded. doShow needs that stored ad; it
 * sends the price back as the bid and forwards clicks and impressions to the IAdListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

import java.util.Collections;
import java.util.List;

/**
 * 快手自渲染广告
 */
public class KsNativeAdWorker extends KsRewardAdLoader {

    /**
     * Set only by a successful load; doShow does nothing while it is null.
     */
    private KsNativeAd nativeAd;

    public KsNativeAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                            IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, adSource, positionConfigItem, adListener, params, positionId);
    }

    @Override
    protected void loadAfterInit() {
        KsAdSDK.getLoadManager().loadNativeAd(createKsScene(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                // Falls back to the next source before recording the failure. The stat text joins
                // the numeric code and the message with a string read from AppPrefs.
                loadNext();
                loadFailStat(code + AppPrefs.getStringValue("") + message);
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> adList) {
                // Only the first ad is used. A null or empty list, or a null first entry, is
                // handled like onError.
                if (adList == null || adList.isEmpty() || adList.get(0) == null) {
                    loadNext();
                    loadFailStat(AppPrefs.getStringValue(""));
                    return;
                }
                nativeAd = adList.get(0);
                // The SDK's eCPM is divided by 100 before it is stored, so 1500 becomes 15.0. A
                // zero or negative eCPM leaves the price unset.
                if (nativeAd.getECPM() > 0) {
                    setCurADSourceEcpmPrice(nativeAd.getECPM() / 100d);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        // Without a loaded ad, an activity, params or a banner container there is nothing to show,
        // so the call returns and no listener fires.
        if (nativeAd == null || activity == null || params == null || params.getBannerContainer() == null) {
            return;
        }
        if (curADSourceEcpmPrice != null && curADSourceEcpmPrice > 0) {
            // Reverses the division made at load time: a stored 15.0 is sent as a bid of 1500. The
            // int cast drops any fraction.
            nativeAd.setBidEcpm((int) (curADSourceEcpmPrice * 100));
        }
        TextView adView = new TextView(activity);
        adView.setText(nativeAd.getAdDescription());
        params.getBannerContainer().addView(adView);
        // The container is registered with the text view as its only clickable view. Clicks and
        // impressions are then passed to adListener, with a null check on each.
        nativeAd.registerViewForInteraction(params.getBannerContainer(), Collections.<View>singletonList(adView),
                new KsNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, KsNativeAd ad) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(KsNativeAd ad) {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }
                });
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Always true, because the price comes from the loaded ad's eCPM.
        return true;
    }
}
