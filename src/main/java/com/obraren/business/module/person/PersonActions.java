/*
 * Carries out the settings-page actions: opening web pages through PageRouter, showing the logout
 * page through SceneAdSdk and starting the QR scanner, each against the current top activity from
 * ActivityUtils. getInstance creates one shared instance on first use; it holds no fields of its
 * own.
 */
package com.obraren.business.module.person;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.app.AppPrefs;
import com.obraren.business.tools.qrcode.WifiQrCodeScanner;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import unnamed.PageRouter;
import unnamed.ToastUtils2;
import unnamed.UrlConfig;

public class PersonActions {

    private static PersonActions instance;

    public static PersonActions getInstance() {
        if (instance == null) {
            instance = new PersonActions();
        }
        return instance;
    }

    public void openServicePage() {
        PageRouter.openWebPage(UrlConfig.getBaseUrl(), AppPrefs.getStringValue(""));
    }

    public void openUserAgreement() {
        PageRouter.openUri(Uri.parse(UrlConfig.getShareAppUrl()), ActivityUtils.getTopActivity());
    }

    public void openPrivacyPolicy() {
        PageRouter.openUri(Uri.parse(UrlConfig.getFeedbackUrl()), ActivityUtils.getTopActivity());
    }

    /**
     * Does nothing when no activity is on top; when SceneAdSdk reports the app unusable offline, a
     * toast is shown instead of the logout page.
     */
    public void logout() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }

        if (SceneAdSdk.checkAppUnusableOffline()){
            ToastUtils2.showLong(topActivity, AppPrefs.getStringValue(""));
            return;
        }

        SceneAdSdk.openLogoutPage(topActivity);
    }

    public void openQrScanner() {
        WifiQrCodeScanner scanner = WifiQrCodeScanner.getInstance();
        // the scan result comes back to the top activity and is handed to the scanner
        Activity topActivity = ActivityUtils.getTopActivity();
        // A result launcher is registered only when the top activity is a ComponentActivity,
        // because only that class exposes an ActivityResultRegistry; otherwise the scan starts
        // without one.
        if (topActivity instanceof ComponentActivity) {
            scanner.setResultLauncher(((ComponentActivity) topActivity).getActivityResultRegistry().register(
                    WifiQrCodeScanner.class.getName(), new ActivityResultContracts.StartActivityForResult(),
                    result -> scanner.handleScanResult(result.getResultCode(), result.getData())));
        }
        scanner.startWithRequestCode(1);
    }

}
