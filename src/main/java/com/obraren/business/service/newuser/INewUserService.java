/*
 * Runs an activity's first-run flow, which ends by calling the INewUserListener. checkWallPaper
 * chooses the route. An outside free-WiFi request ends the flow at once. Otherwise the system
 * wallpaper screen may open through the registered launcher, and after it returns or is skipped,
 * the preloaded after-splash interstitial is shown. When that ad finishes, a new user goes to a
 * speed-up page, whose bus event leads either to a new-user interstitial or straight to the
 * listener. If registerWallPaperResult or preLoadPlaqueAfterSplash was not called, that step is
 * skipped.
 */
package com.obraren.business.service.newuser;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RomUtils;
import com.obraren.app.AppPrefs;
import com.obraren.business.ad.PreLoadAdWorker;
import com.obraren.business.module.freewifi.FreeWifiTipHelper;
import com.obraren.business.module.wallpaper.WallpaperHelper;
import com.obraren.business.service.AppModuleService;
import com.obraren.business.service.IAppModuleService;
import com.obraren.business.service.page.ICommonPageService;
import com.obraren.business.wifi.WiFiManagement;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.tool.core.bus.BusHelper;
import com.obraren.toolutil.ResourceUtils;
import com.obraren.toolutil.log.Logger;

import unnamed.AdConfig;
import unnamed.AdIdConfig;
import unnamed.AdManager;
import unnamed.AppHelper;
import unnamed.ConfigPrefs;
import unnamed.WallpaperReporter;
import unnamed.FlowTracker;
import unnamed.NewUserFlowTracker;
import unnamed.SpUtil;

/**
 * Abstract, so AppModuleService can only create a concrete subclass or default class registered
 * for it. The instance itself receives both the wallpaper result and the after-splash finish
 * callback.
 */
public abstract class INewUserService implements IAppModuleService, ActivityResultCallback<ActivityResult>,
        PlaqueAfterSplashService.PlaqueAfterSplashFinish {

    /**
     * Set by registerWallPaperResult. While null, setWallpaper skips the wallpaper screen and ends
     * the flow.
     */
    protected ActivityResultLauncher<Intent> mWallpaperLauncher;


    /**
     * Read once when the instance is created, so later changes to the stored flag do not update
     * it.
     */
    protected boolean isNewUser = !NewUserChecker.isFinishNewUserProcess();
    protected INewUserListener mNewUserListener;
    /**
     * Null unless preLoadPlaqueAfterSplash ran. When null, the flow goes straight to
     * finishPlaqueAfterSplash.
     */
    private PlaqueAfterSplashService mPlaqueAfterSplash;
    /**
     * Set by preloadNewUserInterstitial during startSpeedUpPage. If it is still null when the
     * speed-up event arrives, the listener is called directly.
     */
    private PreLoadAdWorker mInteractionAdWorker;

    /**
     * Handles the speed-up page's bus event. One specific action value asks for the new-user
     * interstitial, whose closing or failed show then calls the listener. Any other value calls
     * the listener now.
     */
    private void onSpeedUpFinish(String action) {
        if (AppPrefs.getStringValue("").equals(action)) {
            showNewUserInterstitial();
        } else {
            if (mNewUserListener != null) {
                mNewUserListener.onFinish(isNewUser);
            }
        }
    }

    /**
     * Shared end of the wallpaper and after-splash steps. A new user gets a stored true flag and
     * the speed-up page, which defers the listener until its bus event. A returning user reports
     * false at once.
     */
    private void finishPlaqueAfterSplash() {
        if (isNewUser) {
            SpUtil.getInstance().putBoolean(AppPrefs.getStringValue(""), true);
            startSpeedUpPage();
        } else {
            if (mNewUserListener != null) {
                mNewUserListener.onFinish(false);
            }
        }
    }

    private boolean isSpecialMiUi() {
//        小米 Android 8.1/9 机型使用单独的壁纸资源
        if (RomUtils.isXiaomi() && (Build.VERSION.SDK_INT == 27 || Build.VERSION.SDK_INT == 28)) {
            return true;
        }
        return false;
    }


    /**
     * True only for a non-null intent whose outside-request extra is true, while free WiFi is
     * enabled in AdIdConfig and ConfigPrefs.isSwitchValue() is false. A missing extra counts as
     * false.
     */
    protected boolean checkOutsideFreeWiFi(Intent intent) {
        if (intent == null) {
            return false;
        }
        boolean isOutsideRequest = intent.getBooleanExtra(AppPrefs.getStringValue(""), false);
        Logger.log(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + isOutsideRequest);
        return AdIdConfig.freeWifiEnabled && isOutsideRequest && !ConfigPrefs.isSwitchValue();
    }

    public void checkWallPaper(LifecycleOwner owner) {
        // The owner must be an Activity because it is cast to read its intent. Any other
        // LifecycleOwner throws ClassCastException here.
        if (checkOutsideFreeWiFi(((Activity) owner).getIntent())) {
            // An outside free-WiFi launch retries any pending scan and skips the wallpaper and ad
            // steps entirely.
            WiFiManagement.Companion.getInstance().retryPendingScan();
            if (mNewUserListener != null) {
                mNewUserListener.onFinish(isNewUser);
            }
            return;
        }
        //      不需要弹壁纸时直接走后续流程
        if (!needWallPaper()) {
            // Outside normal mode the after-splash ad is skipped as well, and needWallPaper
            // already returns false in that mode.
            if (!AppHelper.isNormalMode()) {
                if (mNewUserListener != null) {
                    mNewUserListener.onFinish(isNewUser);
                }
                return;
            }
            //开屏后插屏
            if (mPlaqueAfterSplash != null) {
                mPlaqueAfterSplash.show();
            } else {
                finishPlaqueAfterSplash();
            }
            return;
        }
        //        弹壁纸
        setWallpaper();
    }

    /**
     * 是否需要弹出来壁纸设置
     *
     * @return true 显示壁纸设置
     */
    private boolean needWallPaper() {
        // Starts from whether the reset wallpaper is not yet active. OPPO devices below API 29 are
        // excluded, and any mode other than normal gives false. Example: a non-OPPO device in
        // normal mode with the wallpaper inactive gives true.
        boolean needShowSetWallPaper = !WallpaperHelper.isResetWallpaperActive(AppHelper.getApplication());
        if (RomUtils.isOppo() && Build.VERSION.SDK_INT < 29) {
            needShowSetWallPaper = false;
        }
        if (AppHelper.isNormalMode()) {
            return needShowSetWallPaper;
        }
        return false;
    }

    /**
     * 获取壁纸资源ID
     */
    public Integer getWallResourceId() {
        // Xiaomi on API 27 or 28 uses a different resource name. Either way, the ID is resolved by
        // name through ResourceUtils at call time.
        if (isSpecialMiUi()) {
            return ResourceUtils.getResourceId(AppHelper.getApplication(), AppPrefs.getStringValue(""));
        }
        return ResourceUtils.getResourceId(AppHelper.getApplication(), AppPrefs.getStringValue(""));
    }

    /**
     * 监听新用户过程
     *
     */
    public void observeNewUser(INewUserListener newUserListener) {
        // Only one listener is kept, and a later call replaces it. With no listener set, every
        // finish notification is dropped.
        mNewUserListener = newUserListener;
    }

    /**
     * Does nothing here, although AppModuleService calls it after creating the instance.
     */
    @Override
    public void init(Application application) {

    }

    /**
     * 注册壁纸设置回调接口
     *
     * @param startCaller Activity or Fragment
     */
    public void registerWallPaperResult(ActivityResultCaller startCaller) {
        // The Activity Result API requires registering before the caller is started. The result
        // comes back to this instance in onActivityResult.
        mWallpaperLauncher = startCaller.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this);
    }

    @Override
    public void onFinish() {
        // Called by PlaqueAfterSplashService when its ad closes or fails to show.
        finishPlaqueAfterSplash();
    }

    public void onShowNewUserPop(@NonNull Intent intent) {
        // Shows the free WiFi tip on the current top activity only when this stored flag is true.
        if (SpUtil.getInstance().getBoolean(AppPrefs.getStringValue(""), false)) {
            FreeWifiTipHelper.getInstance().showTip(ActivityUtils.getTopActivity());
        }
    }

    private void observeSpeedUpFinish() {
        // Routes each String event on the speed-up channel to onSpeedUpFinish.
        BusHelper.observe(AppPrefs.getStringValue(""), null, String.class, this::onSpeedUpFinish);
    }

    private void setWallpaper() {
        // Without a registered launcher the wallpaper step cannot run, so the flow ends here
        // instead of waiting for a result.
        if (mWallpaperLauncher == null) {
            if (mNewUserListener != null) {
                mNewUserListener.onFinish(isNewUser);
            }
            return;
        }
        Intent intent = WallpaperHelper.getInstance().createWallpaperIntent();
        // The result arrives later in onActivityResult, which continues the flow.
        mWallpaperLauncher.launch(intent);
        NewUserFlowTracker.trackEnterWallpaperSettings();
    }

    public void preLoadPlaqueAfterSplash() {
        // Replaces any earlier instance and starts loading the ad now, ahead of the show call from
        // checkWallPaper or onActivityResult.
        mPlaqueAfterSplash = new PlaqueAfterSplashService();
        mPlaqueAfterSplash.preload(this);
    }

    protected void startSpeedUpPage() {
        // The bus observer is set up before the page is launched, so the page's finish event has a
        // receiver. The interstitial loads in the meantime.
        observeSpeedUpFinish();
        AppModuleService.getService(ICommonPageService.class).launchARouterShellActivity(AppPrefs.getStringValue(""));
        preloadNewUserInterstitial();
        FlowTracker.logNoviceFlowStart();
    }

    protected void preloadNewUserInterstitial() {
        // The ad position key depends on whether the new-user process is already finished.
        String positionId = AppPrefs.getStringValue(!NewUserChecker.isFinishNewUserProcess() ? "" : "");
        AdConfig adConfig = new AdConfig.AdConfigBuilder()
                .setPositionId(positionId)
                .setListener(new SimpleAdListener() {
                    // Loading and load failure only pass through to the superclass. Only closing
                    // or a failed show continue the flow.
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdFailed(String message) {
                        super.onAdFailed(message);
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        if (mNewUserListener != null) {
                            mNewUserListener.onFinish(isNewUser);
                        }
                    }

                    @Override
                    public void onAdShowFailed(ErrorInfo error) {
                        super.onAdShowFailed(error);
                        if (mNewUserListener != null) {
                            mNewUserListener.onFinish(isNewUser);
                        }
                    }
                }).build();
        // Uses the activity on top at load time and replaces any earlier worker.
        mInteractionAdWorker = AdManager.getInstance().createWorker(ActivityUtils.getTopActivity(), adConfig);
        mInteractionAdWorker.load();
    }

    protected void showNewUserInterstitial() {
        // Shows the ad on whatever activity is on top when the event arrives.
        if (mInteractionAdWorker != null) {
            mInteractionAdWorker.show(ActivityUtils.getTopActivity());
        } else {
            if (mNewUserListener != null) {
                mNewUserListener.onFinish(isNewUser);
            }
        }
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
//        壁纸检测
        if (WallpaperHelper.isResetWallpaperActive(AppHelper.getApplication())) {
            //判断为已经设置了壁纸
            NewUserFlowTracker.trackWallpaperSettingsSet();
            // The result code is not checked. Success is judged only by whether the reset
            // wallpaper is active after returning, and the outcome goes to three trackers.
            FlowTracker.logWallpaperSet(true);
            WallpaperReporter.reportWallpaperSet(true);
        } else {
            NewUserFlowTracker.trackWallpaperSettingsReturn();
            FlowTracker.logWallpaperSet(false);
            WallpaperReporter.reportWallpaperSet(false);
        }
//        有开屏后插屏则展示，否则直接结束
        if (mPlaqueAfterSplash != null) {
            mPlaqueAfterSplash.show();
        } else {
            finishPlaqueAfterSplash();
        }
    }
}
