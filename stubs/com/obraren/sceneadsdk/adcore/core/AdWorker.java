// Stand-in for the maker's ad SDK: loads and shows the ad of one app position. It gets the position's configuration
// from the SDK server, makes a loader for each configured ad through the source modules' generators, tries them in
// order until one has an ad, and passes the loader's callbacks on to the app's listener.
package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;

import com.obraren.sceneadsdk.adcore.ad.data.AdInfo;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdStatsReporter;

public class AdWorker {
    private final Activity activity;
    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private IAdListener listener;
    private final List<AdLoader> loaders = new ArrayList<>();
    private int current = -1;
    private AdLoader succeedLoader;
    private AdInfo adInfo;
    private boolean destroyed;

    public AdWorker(Activity activity, SceneAdRequest request) {
        this(activity, request, null, null);
    }

    public AdWorker(Activity activity, SceneAdRequest request, AdWorkerParams params) {
        this(activity, request, params, null);
    }

    public AdWorker(Activity activity, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.activity = activity;
        this.request = request;
        this.params = params;
        this.listener = listener;
    }

    public void setAdListener(IAdListener listener) {
        this.listener = listener;
    }

    public String getPosition() {
        return request == null ? null : request.getAdProductId();
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public AdLoader getSucceedLoader() {
        return succeedLoader;
    }

    /** This stand-in loads each position plainly: no virtual-position or high-eCPM pool filling. */
    public boolean isNormalMode() {
        return true;
    }

    public boolean isFillVAdPosIdCacheMode() {
        return false;
    }

    public boolean isLoadVAdPosIdHostRequest() {
        return false;
    }

    public boolean isFillHighEcpmPoolMode() {
        return false;
    }

    public boolean isReady() {
        return succeedLoader != null;
    }

    public void load() {
        SceneAdSdk.ensureInit(activity);
        final String position = getPosition();
        SceneAdSdk.loadPositionConfig(position, (bean, error) -> {
            if (destroyed) {
                return;
            }
            if (bean == null) {
                fail("no ad config for position " + position + ": " + error);
                return;
            }
            createLoaders(bean);
            current = -1;
            loadNext();
        });
    }

    private void createLoaders(PositionConfigBean bean) {
        loaders.clear();
        for (PositionConfigBean.PositionConfigItem item : bean.getAdConfig()) {
            for (AdSource source : SceneAdSdk.getSources()) {
                String platform = item.getAdPlatform() == null ? "" : item.getAdPlatform();
                if (!platform.equalsIgnoreCase(source.getSourceType())) {
                    continue;
                }
                for (IAdComponentLoaderGenerator generator : SceneAdSdk.getGenerators()) {
                    AdLoader loader = generator.createLoader(activity, source, item, new LoaderListener(),
                            params, item.getAdId());
                    if (loader != null) {
                        loader.setTargetWorker(this);
                        loaders.add(loader);
                        break;
                    }
                }
            }
        }
    }

    private void loadNext() {
        current++;
        if (current >= loaders.size()) {
            fail("no ad filled for position " + getPosition());
            return;
        }
        AdLoader loader = loaders.get(current);
        loader.setSceneAdRequest(request, this::loadNext);
        loader.load();
    }

    private void fail(String msg) {
        if (listener != null) {
            listener.onAdFailed(msg);
        }
    }

    public void show(Activity showActivity) {
        if (succeedLoader == null) {
            if (listener instanceof IAdListener2) {
                ((IAdListener2) listener).onAdShowFailed(new ErrorInfo(-1, "no ad loaded"));
            } else if (listener != null) {
                listener.onAdShowFailed();
            }
            return;
        }
        succeedLoader.show(showActivity != null ? showActivity : activity);
    }

    public void destroy() {
        destroyed = true;
        for (AdLoader loader : loaders) {
            loader.destroy();
        }
        loaders.clear();
        succeedLoader = null;
        listener = null;
    }

    /** What the loaders report; the loaded one becomes the worker's ad, whose events the app's AdStatsReporter uploads. */
    private class LoaderListener implements IAdListenerProxy {
        @Override
        public IAdListener getSourceListener() {
            return listener;
        }

        @Override
        public void onAdLoaded() {
            if (current >= 0 && current < loaders.size()) {
                succeedLoader = loaders.get(current);
                succeedLoader.onLoaded();
                AdStatsReporter.reportAdFillEvent(succeedLoader.getStatisticsAdBean());
                adInfo = new AdInfo(succeedLoader.getSourceTypeOfAd(), succeedLoader.getEcpm());
            }
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailed(String msg) {
            fail(msg);
        }

        @Override
        public void onAdShowed() {
            if (succeedLoader != null) {
                AdStatsReporter.reportAdImpressionResult(succeedLoader.getStatisticsAdBean(), 200, "");
            }
            if (listener != null) {
                listener.onAdShowed();
            }
        }

        @Override
        public void onAdShowFailed() {
            if (listener != null) {
                listener.onAdShowFailed();
            }
        }

        @Override
        public void onAdClicked() {
            if (succeedLoader != null) {
                AdStatsReporter.reportAdClick(succeedLoader.getStatisticsAdBean());
            }
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            if (succeedLoader != null) {
                AdStatsReporter.reportAdClose(succeedLoader.getStatisticsAdBean());
            }
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onRewardFinish() {
            if (succeedLoader != null) {
                AdStatsReporter.reportAdReward(succeedLoader.getStatisticsAdBean());
            }
            if (listener != null) {
                listener.onRewardFinish();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (listener != null) {
                listener.onSkippedVideo();
            }
        }

        @Override
        public void onStimulateSuccess() {
            if (listener != null) {
                listener.onStimulateSuccess();
            }
        }

        @Override
        public void onVideoFinish() {
            if (listener != null) {
                listener.onVideoFinish();
            }
        }
    }
}
