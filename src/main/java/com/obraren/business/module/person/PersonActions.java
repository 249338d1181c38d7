package com.obraren.business.module.person;

import android.app.Activity;
import android.net.Uri;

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
        WifiQrCodeScanner.getInstance().startWithRequestCode(1);
    }

}
