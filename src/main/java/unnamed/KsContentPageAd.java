/*
 * Loads a Kuaishou content page through KsAdSDK once the base loader has initialized, and wraps it
 * in a KsContentPageProxy. The proxy is handed to the caller's KuaiShouShortVideoListener when one
 * sits behind an IAdListenerProxy. Page-enter events for material types 2 and 3 report the load,
 * show and click statistics; video-start events and doShow do nothing. destroy clears the proxy's
 * listeners and drops it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.obraren.sceneadsdk.ad.data.result.KsContentPageProxy;
import com.obraren.sceneadsdk.ad.data.result.PageListenerAdapter;
import com.obraren.sceneadsdk.ad.data.result.VideoListenerAdapter;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.KuaiShouShortVideoListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListenerProxy;

import java.util.Map;

public class KsContentPageAd extends KsRewardAdLoader {

    private KsContentPageProxy contentPageProxy;

    public KsContentPageAd(Context context, AdSource sceneConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String pageURL) {
        super(context, sceneConfig, positionConfigItem, adListener, adWorkerParams, pageURL);
    }

    /**
     * A result comes back only when adListener is an IAdListenerProxy whose source is a
     * KuaiShouShortVideoListener. Otherwise it returns null, and loadAfterInit skips the hand-off.
     */
    private KuaiShouShortVideoListener findKuaiShouListener() {
        if (adListener != null && adListener instanceof IAdListenerProxy) {
            IAdListener sourceListener = ((IAdListenerProxy) adListener).getSourceListener();
            if (sourceListener != null && sourceListener instanceof KuaiShouShortVideoListener) {
                return (KuaiShouShortVideoListener) sourceListener;
            }
        }
        return null;
    }

    @Override
    protected void loadAfterInit() {
        KsContentPage contentPage = KsAdSDK.getLoadManager().loadContentPage(createKsScene());
        contentPageProxy = new KsContentPageProxy(contentPage);
        // Both listeners are added before the proxy is handed on, so the receiver gets a proxy
        // already wired to the statistics handlers.
        contentPageProxy.addPageListener(new PageListenerAdapter() {
            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {
                handleContentItem(contentItem);
            }
        });
        contentPageProxy.addVideoListener(new VideoListenerAdapter() {
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                handleVideoPlayStart(contentItem);
            }
        });
        KuaiShouShortVideoListener kuaiShouListener = findKuaiShouListener();
        if (kuaiShouListener != null) {
            kuaiShouListener.onContentLoaded(contentPageProxy);
        }
    }

    // Only material types 2 and 3 count as ad impressions
    private void handleContentItem(KsContentPage.ContentItem contentItem) {
        // All three statistics fire together on a qualifying page enter, in load, show, click
        // order; show and click both receive the current mSceneAdRequest.
        if (contentItem.materialType == 2 ||
                contentItem.materialType == 3) {
            doAdLoadStatistics();
            doAdShowStatistics(mSceneAdRequest);
            doAdClickStatistics(mSceneAdRequest);
        }
    }

    private void handleVideoPlayStart(KsContentPage.ContentItem contentItem) {

    }

    @Override
    protected void doShow(Activity activity) {

    }

    @Override
    protected Map<String, Object> getExtraStatistics() {
        // Adds nothing to the base class's extra statistics.
        return super.getExtraStatistics();
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check lets destroy be called more than once; after the first call the proxy
        // reference is gone.
        if (contentPageProxy != null) {
            contentPageProxy.clearListeners();
            contentPageProxy = null;
        }
    }
}
