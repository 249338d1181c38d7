/*
 * Loads one feed native ad through the MBridge SDK: startLoad creates the bidding handler when a
 * bid token exists and the plain handler otherwise, and attaches one listener to it. That listener
 * wraps the first returned campaign in a k stored as nativeAdData and tells adListener. Failures
 * record a stat and move on with loadNext. doShow does nothing until nativeAdData is set; it then
 * passes the activity on and renders. destroy releases whichever handler was created.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.NativeListener;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.k;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class NativeFeedAdWorker extends BiddingAdLoader {

    private MBNativeHandler nativeHandler;
    private MBBidNativeHandler bidNativeHandler;

    public NativeFeedAdWorker(Context context, AdSource adSources, PositionConfigBean.PositionConfigItem adPositionItem, IAdListener adListener, AdWorkerParams params, String materialKey) {

        super(context, adSources, adPositionItem, adListener, params, materialKey);
    }

    @Override
    public void destroy() {
        // The superclass is destroyed first; each handler is null-checked because startLoad
        // creates only one of them.
        super.destroy();
        if (nativeHandler != null) {
            nativeHandler.release();
        }

        if (bidNativeHandler != null) {
            bidNativeHandler.bidRelease();
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // The cast to k holds because this class only ever assigns k instances to nativeAdData.
        if (nativeAdData != null) {
            // The SDK gets only a weak reference, so holding it does not keep the activity alive.
            MBridgeSDKFactory.getMBridgeSDK().updateDialogWeakActivity(new WeakReference<>(activity));
            ((k) nativeAdData).c(activity);
            renderNativeView();
        }
    }


    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    protected void startLoad() {
        // Starts from the SDK's property map for the two position ids; three extra entries are
        // added under keys read from AppPrefs.
        Map<String, Object> map = MBNativeHandler.getNativeProperties(portionId, portionId2);
        map.put(com.obraren.app.AppPrefs.getStringValue(""), 1);
        int width = 0;
        AdWorkerParams adWorkerParams = this.params;
        if (adWorkerParams != null && adWorkerParams.getBannerContainer() != null) {
            width = this.params.getBannerContainer().getWidth();
        }
        // Falls back to the screen width when there is no container or it reports 0, as before
        // layout: a 0-wide container on a 1080-pixel screen sends 1080.
        if (width == 0) {
            width = ScreenUtils.getScreenWidth();
        }
        map.put(com.obraren.app.AppPrefs.getStringValue(""), width);
        map.put(com.obraren.app.AppPrefs.getStringValue(""), true);

        NativeListener.NativeAdListener nativeAdListener = new NativeListener.NativeAdListener() {
            @Override
            public void onAdLoadError(String message) {
                LogUtils.logi(AD_LOG_TAG, com.obraren.app.AppPrefs.getStringValue("") + message);
                loadFailStat(message);
                NativeFeedAdWorker.this.loadNext();
            }

            @Override
            public void onAdLoaded(List<Campaign> nativeAds, int i) {
                LogUtils.logi(AD_LOG_TAG, com.obraren.app.AppPrefs.getStringValue(""));
                // Only the first campaign is used; a null or empty list is handled like a load
                // error.
                if (nativeAds != null && nativeAds.size() > 0) {
                    Campaign campaign = nativeAds.get(0);
                    // The wrapper gets whichever handler startLoad created, since the other one is
                    // still null.
                    if (nativeHandler != null) {
                        nativeAdData = new k(params.getBannerContainer(), campaign, nativeHandler, adListener);
                    } else {
                        nativeAdData = new k(params.getBannerContainer(), campaign, bidNativeHandler, adListener);
                    }
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadFailStat(com.obraren.app.AppPrefs.getStringValue(""));
                    NativeFeedAdWorker.this.loadNext();
                }
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {
                LogUtils.logi(AD_LOG_TAG, com.obraren.app.AppPrefs.getStringValue(""));
            }

            @Override
            public void onLoggingImpression(int i) {
                // The SDK's impression event is what counts as shown: adListener is told and the
                // show stat is recorded.
                LogUtils.logi(AD_LOG_TAG, com.obraren.app.AppPrefs.getStringValue(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                onAdShowedStat();
            }

            @Override
            public void onAdClick(Campaign campaign) {
                LogUtils.logi(AD_LOG_TAG, com.obraren.app.AppPrefs.getStringValue(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        };

        // An empty bid token means a plain load; otherwise the bidding handler loads with that
        // token. Both use the same listener.
        if (TextUtils.isEmpty(bidToken)) {
            nativeHandler = new MBNativeHandler(map, context);
            nativeHandler.setAdListener(nativeAdListener);
            nativeHandler.load();
        } else {
            bidNativeHandler = new MBBidNativeHandler(map, context);
            bidNativeHandler.setAdListener(nativeAdListener);
            bidNativeHandler.bidLoad(bidToken);
        }
    }
}
