/*
 * Loads an interstitial ad to show after the splash screen and calls a finish callback when the ad
 * closes or fails to show. preload stores the callback, picks the ad position by whether the user
 * is new, and starts loading on the top activity. show later displays the ad on whatever activity
 * is on top at that moment.
 */
package com.obraren.business.service.newuser;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.app.AppPrefs;
import com.obraren.business.ad.PreLoadAdWorker;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;

import unnamed.AdConfig;
import unnamed.AdManager;

/**
 * plaque after splash 可复用service
 */
public class PlaqueAfterSplashService {
    private static final String TAG = AppPrefs.getStringValue("");

    /**
     * plaque after splash finish event listener
     */
    public interface PlaqueAfterSplashFinish {
        void onFinish();
    }

    /**
     * plaque after splash finish listener
     */
    private PlaqueAfterSplashFinish mPlaqueAfterSplashFinish;
    private PreLoadAdWorker adWorker;
    private volatile boolean isShowPlaqueAfterSplash = true;
    /**
     * Captured at preload time from NewUserChecker and used only to choose the position key.
     */
    private boolean isNewUser;
    private boolean isLoadFailed;

    /**
     * 开屏后插屏预加载
     *
     * @param plaqueAfterSplashFinish 结束回调
     */
    protected void preload(PlaqueAfterSplashFinish plaqueAfterSplashFinish) {
        // The callback is kept even when loading is skipped below.
        mPlaqueAfterSplashFinish = plaqueAfterSplashFinish;
        isNewUser = !NewUserChecker.isFinishNewUserProcess();
        final String positionId = AppPrefs.getStringValue(isNewUser ? "" : "");
        final Activity activity = ActivityUtils.getTopActivity();
        // With no activity on top, nothing is loaded and adWorker stays null, so a later show does
        // nothing.
        if (activity == null) {
            return;
        }
        AdConfig adConfig = new AdConfig.AdConfigBuilder()
                .setPositionId(positionId)
                .setListener(new SimpleAdListener() {
                    // Both show-failure variants and closing all end in finish.
                    @Override
                    public void onAdShowFailed(ErrorInfo adErrorMsg) {
                        super.onAdShowFailed(adErrorMsg);
                        finish();
                    }

                    @Override
                    public void onAdShowFailed() {
                        super.onAdShowFailed();
                        finish();
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        finish();
                    }
                }).build();
        adWorker = AdManager.getInstance().createWorker(activity, adConfig);
        adWorker.load();
    }

    /**
     * Displays only when a worker exists and an activity is on top. Otherwise it returns without
     * calling the finish callback.
     */
    protected void show() {
        Activity activity = ActivityUtils.getTopActivity();
        if (adWorker != null && activity != null) {
            adWorker.show(activity);
        }
    }

    /**
     * Forwards to the stored callback if one was given.
     */
    private void finish() {
        if (mPlaqueAfterSplashFinish != null) {
            mPlaqueAfterSplashFinish.onFinish();
        }
    }
}
