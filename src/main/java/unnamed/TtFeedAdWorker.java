/*
 * Loads a feed ad through the TTAdNative API for one ad position and keeps only the first ad
 * returned. That ad is wrapped in TtFeedAdData for rendering, its ECPM is applied from the media
 * extra info, and then the listener is told the load succeeded. Errors and empty results pass
 * control to the next loader through loadNext. destroy releases the held ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.TtFeedAdData;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

public class TtFeedAdWorker extends BaseAdSlotLoader {
    /**
     * Null until onFeedAdLoad gets a non-empty list, and null again after destroy.
     */
    private TTFeedAd feedAd;
    public TtFeedAdWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener loadListener, AdWorkerParams params, String requestId) {
        super(context, source, positionConfigItem, loadListener, params, requestId);
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a field declared on the ad object's superclass, then calls a no-argument method on
        // that field's value and returns its JSONObject. A null feedAd, a missing field or a
        // missing method throws, and the exception goes to the caller.
        final Field field = feedAd.getClass().getSuperclass().getDeclaredField(AppPrefs.getStringValue(""));
        field.setAccessible(true);
        final Object mAdRef = field.get(feedAd);
        return (JSONObject) mAdRef.getClass().getDeclaredMethod(AppPrefs.getStringValue("")).invoke(mAdRef);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Showing only renders the native view through the base class. It needs nativeAdData,
        // which is set on a successful load.
        renderNativeView();
    }

    @Override
    protected void loadAfterInit() {
        createAdNative2().loadFeedAd(buildSlot(true), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                // Logs the scene ad ID, position ID, error code and message, then falls through to
                // the next loader before recording the failure.
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue("") + sceneAdId + AppPrefs.getStringValue("") + positionId + AppPrefs.getStringValue("") + i + AppPrefs.getStringValue("") + s);
                loadNext();
                loadFailStat(i + AppPrefs.getStringValue("") + s);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                LogUtils.logi(AD_LOG_TAG, AppPrefs.getStringValue("") + sceneAdId + AppPrefs.getStringValue("") + positionId);
                if (list != null && !list.isEmpty()) {
                    // Only the first ad is used. Its price is applied before adListener is
                    // notified, and a null adListener skips the notice.
                    feedAd = list.get(0);
                    nativeAdData = new TtFeedAdData(feedAd, adListener, TtFeedAdWorker.this);
                    applyEcpmPrice(list.get(0).getMediaExtraInfo());
                    if (adListener != null) adListener.onAdLoaded();
                } else {
                    // An empty or null list moves to the next loader but records no load failure.
                    loadNext();
                }
            }
        });
    }

}
