// Stand-in for the maker's ad SDK: the base of an ad-network loader. The SDK's AdWorker creates loaders through the
// source modules' generators, calls load() and show(), and hears the results through the listener it handed in.
package com.obraren.sceneadsdk.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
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
    }

    /** Called by the SDK's AdWorker. */
    public void setSceneAdRequest(SceneAdRequest request, Runnable loadNextCallback) {
        this.mSceneAdRequest = request;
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
        doShow(activity);
    }

    protected abstract void doShow(Activity activity);

    public void destroy() {
        adListener = null;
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
