/*
 * Wraps the ad SDK's AdWorker so that whatever listener a caller supplies is replaced by a
 * ProxyAdListener. The proxy forwards every callback to the caller and reports load, show, click
 * and reward-finish events to AdBehaviorTracker. When AppHelper.isRestrictedMode() is true, load
 * and show never reach the base worker and report a failure through the same proxy instead. The
 * constructors call setAdListener after the base constructor, so the proxy is installed even when
 * no listener is given.
 */
package com.obraren.business.ad;

import android.app.Activity;

import com.obraren.analysis.behavior.AdAction;
import com.obraren.analysis.behavior.AdBehaviorTracker;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import unnamed.AppHelper;

public class AutoHandleAdWorker extends AdWorker {

    /**
     * Failure message read once, when the class loads, and passed to callers in restricted mode by
     * both load and show.
     */
    protected static final String errorMessage = AppPrefs.getStringValue("");
    /**
     * Error code put into the ErrorInfo that show reports in restricted mode.
     */
    protected static final int DEFAULT_ERROR_CODE = 4;
    /**
     * Current proxy, replaced on each setAdListener call; restricted-mode failures are sent
     * through it.
     */
    protected ProxyAdListener proxyListener;

    public AutoHandleAdWorker(Activity activity, SceneAdRequest request) {
        super(activity, request);
        // Installs a proxy wrapping a null listener, so behavior tracking still runs although
        // nothing is forwarded.
        setAdListener(null);
    }

    public AutoHandleAdWorker(Activity activity, SceneAdRequest request, AdWorkerParams adWorkerParams) {
        super(activity, request, adWorkerParams);
        setAdListener(null);
    }

    public AutoHandleAdWorker(Activity activity, SceneAdRequest request, AdWorkerParams adWorkerParams, IAdListener adListener) {
        super(activity, request, adWorkerParams, adListener);
        // The base constructor receives the raw listener; this call replaces it with the proxy
        // wrapping it.
        setAdListener(adListener);
    }

    @Override
    public void load() {
        // In restricted mode the base load is skipped and the failure is delivered synchronously,
        // before load returns.
        if (AppHelper.isRestrictedMode()) {
            if (proxyListener != null) {
                proxyListener.onAdFailed(
                        errorMessage);
            }
            return;
        }
        super.load();
    }

    @Override
    public void setAdListener(IAdListener adListener) {
        // Each call builds a fresh proxy bound to this worker and registers it with the base
        // worker in place of the caller's listener.
        this.proxyListener = new ProxyAdListener(adListener, this);
        super.setAdListener(proxyListener);
    }

    @Override
    public void show(Activity activity) {
        if (AppHelper.isRestrictedMode()) {
            if (proxyListener != null) {
                // Goes to the ErrorInfo overload, so an IAdListener2 caller receives the code and
                // message while plain listeners get the no-argument onAdShowFailed.
                ErrorInfo errorInfo = new ErrorInfo(DEFAULT_ERROR_CODE, errorMessage);
                proxyListener.onAdShowFailed(errorInfo);
            }
            return;
        }
        super.show(activity);
    }


    /**
     * Sits between the base worker and the caller's listener, which may be null; each callback is
     * forwarded to the caller first, then tracking runs for loaded, showed, clicked and
     * reward-finish events.
     */
    public static class ProxyAdListener implements IAdListener2 {
        private final IAdListener iAdListener;
        private final AdWorker mAdWorker;

        public ProxyAdListener(IAdListener iAdListener, AdWorker adWorker) {
            this.iAdListener = iAdListener;
            this.mAdWorker = adWorker;
        }

        /**
         * 处理广告点击行为
         */
        private void triggerBehaviorOnAdClicked() {
            AdWorker adWorker = mAdWorker;
            if (adWorker == null) {
                return;
            }
            AdBehaviorTracker.getInstance().onRewardVideoClick(adWorker);
        }

        /**
         * 处理广告展示行为
         */
        private void triggerBehaviorOnAdShowed() {
            // Runs even without a worker, unlike the two worker-specific calls below.
            AdBehaviorTracker.getInstance().recordVideoShow();
            AdWorker adWorker = mAdWorker;
            if (adWorker == null) {
                return;
            }
            AdBehaviorTracker.getInstance().onAdAction(AdAction.ON_AD_SHOW, adWorker);
            AdBehaviorTracker.getInstance().onRewardVideoShow(adWorker);
        }


        @Override
        public void onAdClicked() {
            if (iAdListener != null) {
                iAdListener.onAdClicked();
            }
            triggerBehaviorOnAdClicked();
        }

        @Override
        public void onAdClosed() {
            if (iAdListener != null) {
                iAdListener.onAdClosed();
            }
        }

        @Override
        public void onAdFailed(String msg) {
            if (iAdListener != null) {
                iAdListener.onAdFailed(msg);
            }
        }

        @Override
        public void onAdLoaded() {
            if (iAdListener != null) {
                iAdListener.onAdLoaded();
            }
            AdWorker adWorker = mAdWorker;
            if (adWorker == null) {
                return;
            }
            AdBehaviorTracker.getInstance().onAdAction(AdAction.ON_AD_LOADED, adWorker);
        }

        @Override
        public void onAdShowFailed() {
            if (iAdListener != null) {
                iAdListener.onAdShowFailed();
            }
        }

        @Override
        public void onAdShowed() {
            if (iAdListener != null) {
                iAdListener.onAdShowed();
            }
            triggerBehaviorOnAdShowed();
        }

        @Override
        public void onRewardFinish() {
            if (iAdListener != null) {
                iAdListener.onRewardFinish();
            }
            AdWorker adWorker = mAdWorker;
            if (adWorker == null) {
                return;
            }
            AdBehaviorTracker.getInstance().onAdAction(AdAction.ON_REWARD_FINISH, adWorker);
        }

        @Override
        public void onSkippedVideo() {
            if (iAdListener != null) {
                iAdListener.onSkippedVideo();
            }
        }

        @Override
        public void onStimulateSuccess() {
            if (iAdListener != null) {
                iAdListener.onStimulateSuccess();
            }
        }

        @Override
        public void onVideoFinish() {
            if (iAdListener != null) {
                iAdListener.onVideoFinish();
            }
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            if (iAdListener != null) {
                // Callers that only implement IAdListener lose the ErrorInfo and get the
                // no-argument variant.
                if (iAdListener instanceof IAdListener2) {
                    ((IAdListener2) iAdListener).onAdShowFailed(errorInfo);
                } else {
                    iAdListener.onAdShowFailed();
                }
            }
        }
    }

}
