/*
 * Extends AutoHandleAdWorker so that a successful load immediately shows the ad in the activity
 * given at construction. Its setAdListener wraps the caller's listener in this file's
 * ProxyAdListener and passes that up to the parent, which wraps it again. Callbacks therefore run
 * from the base worker through the parent's tracking proxy, then this auto-show proxy, then the
 * caller. loadAndPlay only starts the load, and the show is triggered from onAdLoaded.
 */
package com.obraren.business.ad;

import android.app.Activity;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import unnamed.AppHelper;

public class AutoPlayAdWorker extends AutoHandleAdWorker {
    /**
     * Auto-show proxy last built by setAdListener; restricted-mode load failures go straight
     * through it, skipping the parent's proxy.
     */
    protected ProxyAdListener autoPlayProxyListener;
    private final Activity activity;

    public AutoPlayAdWorker(Activity activity, SceneAdRequest request) {
        super(activity, request);
        this.activity = activity;
        // The parent constructor's setAdListener(null) dispatches to the override below before
        // this.activity is assigned, so that proxy holds a null activity; this second call
        // replaces it with one holding the real activity.
        setAdListener(null);
    }

    public AutoPlayAdWorker(Activity activity, SceneAdRequest request, AdWorkerParams adWorkerParams) {
        super(activity, request, adWorkerParams);
        this.activity = activity;
        setAdListener(null);
    }

    public AutoPlayAdWorker(Activity activity, SceneAdRequest request, AdWorkerParams adWorkerParams, IAdListener adListener) {
        super(activity, request, adWorkerParams, adListener);
        this.activity = activity;
        // Same reason: the parent constructor's setAdListener call ran while activity was still
        // null.
        setAdListener(adListener);
    }

    public void loadAndPlay() {
        load();
    }

    @Override
    public void load() {
        // Restricted mode fails here, with a message read from AppPrefs at each call and sent
        // through the auto-show proxy only; the parent's check is never reached.
        if (AppHelper.isRestrictedMode()) {
            if (autoPlayProxyListener != null) {
                autoPlayProxyListener.onAdFailed(
                        AppPrefs.getStringValue(""));
            }
            return;
        }
        super.load();
    }

    @Override
    public void setAdListener(IAdListener adListener) {
        // Built before super.setAdListener, so the parent wraps this proxy rather than the raw
        // listener.
        this.autoPlayProxyListener = new ProxyAdListener(adListener, activity, this);
        super.setAdListener(autoPlayProxyListener);
    }

    public static class ProxyAdListener implements IAdListener2 {
        private IAdListener iAdListener;
        private Activity mActivity;
        private AutoPlayAdWorker autoPlayAdWorker;

        public ProxyAdListener(IAdListener iAdListener, Activity activity, AutoPlayAdWorker adWorker) {
            this.iAdListener = iAdListener;
            this.mActivity = activity;
            this.autoPlayAdWorker = adWorker;
        }

        /**
         * Dropping both references makes the worker check in onAdLoaded fail afterwards, so each
         * proxy shows at most once.
         */
        private void release() {
            this.mActivity = null;
            this.autoPlayAdWorker = null;
        }

        @Override
        public void onAdClicked() {
            if (iAdListener != null) {
                iAdListener.onAdClicked();
            }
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
            // A later onAdLoaded on the same proxy only forwards; calling setAdListener again
            // builds a new proxy that shows on its next load.
            if (autoPlayAdWorker != null) {
                autoPlayAdWorker.show(mActivity);
                release();
            }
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
        }

        @Override
        public void onRewardFinish() {
            if (iAdListener != null) {
                iAdListener.onRewardFinish();
            }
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
                if (iAdListener instanceof IAdListener2) {
                    ((IAdListener2) iAdListener).onAdShowFailed(errorInfo);
                } else {
                    iAdListener.onAdShowFailed();
                }
            }
        }
    }

}
