/*
 * Loads an interstitial ad through TTAdNative once the base loader has finished initializing, and
 * shows it on request. On success it keeps the ad, applies the price from its media extra info,
 * and attaches a download listener and an interaction listener before telling adListener the ad is
 * loaded. The interaction listener forwards click, dismiss and show events to adListener. On error
 * it logs the scene and position ids, calls loadNext and records the failure. doShow only acts
 * once an ad has been stored.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AppDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * 插屏加载器。
 */
public class InteractionAdWorker extends BaseAdSlotLoader {

    /**
     * Stays null until onInteractionAdLoad runs, and while it is null doShow does nothing.
     */
    private TTInteractionAd interactionAd;

    public InteractionAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item, IAdListener adListener, AdWorkerParams params, String userId) {
        super(context, adSource, item, adListener, params, userId);
    }

    @Override
    protected void loadAfterInit() {
        TTAdNative ttAdNative = createAdNative2();

        // Uses the slot from buildDefaultSlot; the anonymous listener reads base fields such as
        // adListener when each callback fires, not when it is created.
        ttAdNative.loadInteractionAd(buildDefaultSlot(), new TTAdNative.InteractionAdListener() {

            @Override
            public void onError(int code, String message) {
                LogUtils.loge(AD_LOG_TAG, AppPrefs.getStringValue("") +
                        sceneAdId + AppPrefs.getStringValue("") +
                        positionId + AppPrefs.getStringValue("") +
                        code + AppPrefs.getStringValue("") + message);
                // Calls loadNext before loadFailStat; the failure record joins the error code and
                // message with an AppPrefs separator.
                loadNext();
                loadFailStat(code + AppPrefs.getStringValue("") + message);
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ad) {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue("") + sceneAdId + AppPrefs.getStringValue("") + positionId);
                interactionAd = ad;
                // The price is applied before listeners are attached and before onAdLoaded, so it
                // is already set when callers hear the ad is loaded.
                applyEcpmPrice(interactionAd.getMediaExtraInfo());
                interactionAd.setDownloadListener(new AppDownloadListener(InteractionAdWorker.this));
                // The interaction listener is attached before onAdLoaded, so a caller that shows
                // the ad right after the load notice still receives show, click and dismiss
                // events.
                ad.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue(""));
                        if (null != adListener) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue("") +
                                sceneAdId + AppPrefs.getStringValue("") +
                                positionId);
                        if (null != adListener) {
                            adListener.onAdShowed();
                        }
                    }
                });

                // Notifies load only after the stored ad is fully set up.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });

    }

    @Override
    protected void doShow(Activity activity) {
        // With no ad yet, or a null activity, the call returns without showing anything and
        // without reporting a show failure.
        if (interactionAd != null) {
            if (activity != null) {
                interactionAd.showInteractionAd(activity);
            }
        }
    }
}
