// Stand-in for the maker's ad SDK: the base of an ad-network loader. The SDK's AdWorker creates loaders through the
// source modules' generators, calls load() and show(), and hears the results through the listener it handed in.
package com.obraren.sceneadsdk.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class AdLoader {
    protected final String AD_LOG_TAG;
    protected Context context;
    protected Application application;
    /** the ad network's code id of this loader */
    protected String positionId;
    protected AdWorkerParams params;
    protected IAdListener adListener;
    protected AdSource source;
    protected PositionConfigBean.PositionConfigItem positionConfigItem;
    protected StatisticsAdBean mStatisticsAdBean = new StatisticsAdBean();
    protected SceneAdRequest mSceneAdRequest;
    protected Double curADSourceEcpmPrice;
    private final String sessionId = UUID.randomUUID().toString();
    private Runnable loadNextCallback;
    private final Map<String, Object> lastStat = new HashMap<>();
    /** the app's ad position this loader loads for (set when the SDK hands it the request) */
    protected String sceneAdId;
    /** the network's two ids (Mintegral: placement id and unit id); this stand-in has one code id for both */
    protected String portionId;
    protected String portionId2;
    /** how the code id is priced: 5 is server-to-server bidding, anything else the plain waterfall */
    protected int property;
    /** the position's ad type (as in its configuration) */
    protected int adType;
    protected boolean biddingS2SFailed;
    protected boolean isTimeOut;
    protected boolean mIsClick;
    protected boolean mIsNotifyShowEvent;
    /** a loaded native ad, drawn by renderNativeView */
    protected NativeAd<?> nativeAdData;
    private AdWorker targetWorker;
    private boolean hasTransferShow;

    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                    IAdListener listener, AdWorkerParams params, String positionId) {
        this.context = context;
        this.application = context == null ? null : (Application) context.getApplicationContext();
        this.source = source;
        this.positionConfigItem = positionConfigItem;
        this.adListener = listener;
        this.params = params;
        this.positionId = positionId;
        this.AD_LOG_TAG = "SceneAdSdk_" + positionId;
        this.portionId = positionId;
        this.portionId2 = positionId;
        this.adType = positionConfigItem == null ? -1 : positionConfigItem.getAdType();
    }

    /** Called by the SDK's AdWorker. */
    public void setSceneAdRequest(SceneAdRequest request, Runnable loadNextCallback) {
        this.mSceneAdRequest = request;
        this.sceneAdId = request == null ? null : request.getAdProductId();
        this.loadNextCallback = loadNextCallback;
    }

    public void load() {
        if (source != null && !source.isReady()) {
            loadFailStat("source not ready");
            loadNext();
            return;
        }
        loadAfterInit();
    }

    protected abstract void loadAfterInit();

    public void show(Activity activity) {
        hasTransferShow = true;
        doShow(activity);
    }

    protected abstract void doShow(Activity activity);

    public void destroy() {
        onDestroy();
        adListener = null;
    }

    /** Hook for a loader's own clean-up when it is destroyed. */
    protected void onDestroy() {
    }

    protected void onPause() {
    }

    protected void onResume() {
    }

    public boolean isSupportPreLoad() {
        return false;
    }

    /** Whether a loaded ad of this loader may be kept in the ad pool. */
    public boolean isSupportCache() {
        return false;
    }

    /** Draws the loaded native ad into the worker's container. */
    protected void renderNativeView() {
        if (nativeAdData != null && params != null && params.getBannerContainer() != null) {
            nativeAdData.render(params.getBannerContainer());
        }
    }

    /** Shows the loaded native ad as an interstitial; this stand-in draws it into the worker's container. */
    protected void renderNativeInteraction(Activity activity) {
        renderNativeView();
    }

    protected void onAdShowedStat() {
        doAdShowStatistics(mSceneAdRequest);
    }

    /** The SDK cancels its load time-out once the network answered; this stand-in sets none. */
    protected void resetLoadAdTimeOutHandler() {
    }

    /** Told by the SDK that another loader's eCPM beat this one: a hook for loaders. */
    protected void biddingECPMLoss(AdLoader otherECPMLoader) {
    }

    /** Told by the SDK that this loader's eCPM won: a hook for loaders. */
    protected void biddingECPMWin(AdLoader adLoader) {
    }

    /** Compares this loader's eCPM with another of the same group. */
    public void compareGroupAdLoaderEcpm(AdLoader adLoader) {
        if (adLoader != null && adLoader != this && adLoader.getEcpmByProperty() > getEcpmByProperty()) {
            biddingECPMLoss(adLoader);
        }
    }

    public double getEcpmByProperty() {
        return getEcpm();
    }

    public AdWorker getTargetWorker() {
        return targetWorker;
    }

    public void setTargetWorker(AdWorker targetWorker) {
        this.targetWorker = targetWorker;
    }

    /** The loader whose ad the target worker shows. */
    public AdLoader getSucceedLoader() {
        return targetWorker == null ? null : targetWorker.getSucceedLoader();
    }

    /** Whether this loader's ad was handed on to be shown. */
    public boolean isHasTransferShow() {
        return hasTransferShow;
    }

    /** This loader as it is kept in the ad pool (this stand-in does not mark it). */
    public AdLoader toCache() {
        return this;
    }

    /** The SDK marks a loader of a virtual position's request; this stand-in keeps no mark. */
    public void setVADPosIdRequest() {
    }

    /** The SDK marks a loader kept in the high-eCPM pool; this stand-in keeps no mark. */
    public void setHighEcpmPoolCache() {
    }

    /** The SDK counts how often a cached loader was offered; this stand-in does not count. */
    public void addCacheQuoteCount() {
    }

    public void setImpressionOrder(int order) {
        mStatisticsAdBean.setImpressionOrder(order);
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return mStatisticsAdBean;
    }

    public String getSessionId() {
        return sessionId;
    }

    protected boolean isVideo() {
        return false;
    }

    protected AdSourceType getAdSourceType() {
        if (positionConfigItem == null) {
            return AdSourceType.OTHER;
        }
        switch (positionConfigItem.getAdType()) {
            case 1:
            case 2:
            case 3:
                return AdSourceType.FEED;
            case 4:
                return AdSourceType.REWARD_VIDEO;
            case 5:
                return AdSourceType.SPLASH;
            case 6:
                return AdSourceType.FULL_VIDEO;
            case 9:
                return AdSourceType.INTERACTION;
            default:
                return AdSourceType.OTHER;
        }
    }

    public AdSourceType getSourceTypeOfAd() {
        return getAdSourceType();
    }

    protected void setCurADSourceEcpmPrice(Double price) {
        this.curADSourceEcpmPrice = price;
    }

    public double getEcpm() {
        return curADSourceEcpmPrice == null ? 0 : curADSourceEcpmPrice;
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    protected void setAdvertisersEvent() {
    }

    /** Called by the SDK once this loader has an ad: reads the advertiser's data for the statistics. */
    public void onLoaded() {
        setAdvertisersEvent();
        doAdLoadStatistics();
    }

    protected String makeRewardCallbackUserid() {
        return "";
    }

    protected String makeRewardCallbackExtraData() {
        return sessionId;
    }

    /** This loader got no ad: the SDK tries the position's next loader. */
    protected void loadNext() {
        if (loadNextCallback != null) {
            Runnable next = loadNextCallback;
            loadNextCallback = null;
            next.run();
        }
    }

    protected void loadFailStat(String msg) {
        LogUtils.logw(AD_LOG_TAG, "load failed: " + msg);
        lastStat.put("load_fail", msg);
    }

    protected void showFailStat(String msg) {
        LogUtils.logw(AD_LOG_TAG, "show failed: " + msg);
        lastStat.put("show_fail", msg);
    }

    protected void doAdLoadStatistics() {
        lastStat.put("load", positionId);
    }

    protected void doAdShowStatistics(SceneAdRequest request) {
        lastStat.put("show", request == null ? null : request.getAdProductId());
    }

    protected void doAdClickStatistics(SceneAdRequest request) {
        lastStat.put("click", request == null ? null : request.getAdProductId());
    }

    protected Map<String, Object> getExtraStatistics() {
        return new HashMap<>(lastStat);
    }

    public AdSource getSource() {
        return source;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getPositionType() {
        return positionConfigItem == null ? -1 : positionConfigItem.getAdType();
    }
}
