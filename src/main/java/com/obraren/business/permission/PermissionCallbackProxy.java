/*
 * Wraps a PermissionHelper.PermissionListener, adding toasts and log lines before or after
 * forwarding each event. A null delegate is allowed, and each forward is skipped when it is null.
 * onAgree, onGranted, onDenied and onPermanentDenied may show a toast before forwarding, while
 * onSkip forwards first and logs afterwards.
 */
package com.obraren.business.permission;

import androidx.annotation.NonNull;

import com.obraren.app.AppPrefs;
import com.obraren.tool.utils.LogHelper;

import java.util.List;
import java.util.Locale;

import unnamed.AppHelper;
import unnamed.PermissionStatus;
import unnamed.ToastUtils2;

public class PermissionCallbackProxy implements PermissionHelper.PermissionListener {
    private final PermissionHelper.PermissionListener delegate;

    public PermissionCallbackProxy(PermissionHelper.PermissionListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAgree() {
        // The toast depends only on PermissionStatus, not on the event; the delegate is called
        // either way.
        if (!PermissionStatus.isAvailable()) {
            ToastUtils2.show(AppHelper.getApplication(), AppPrefs.getStringValue(""));
        }
        if (delegate != null) {
            delegate.onAgree();
        }
    }

    @Override
    public void onRationaleDenied(@NonNull List<String> deniedForeverList) {
        if (delegate != null) {
            delegate.onRationaleDenied(deniedForeverList);
        }
    }

    @Override
    public void onPermanentDenied(long pausedMills, List<String> pausedPermissions) {
        // The logged number is a fixed constant, not the pausedMills argument.
        LogHelper.logError(String.format(Locale.CHINA, AppPrefs.getStringValue(""), 172800000000L));
        ToastUtils2.show(AppHelper.getApplication(), AppPrefs.getStringValue(""));

        if (delegate != null) {
            delegate.onPermanentDenied(pausedMills, pausedPermissions);
        }
    }

    @Override
    public void onSkip() {
        if (delegate != null) {
            delegate.onSkip();
        }
        LogHelper.logError(AppPrefs.getStringValue(""));
    }

    @Override
    public void onDenied(@NonNull List<String> deniedList, @NonNull List<String> doNotAskAgainList) {
        // A toast appears only when deniedList has entries; a call with only doNotAskAgainList
        // entries shows none.
        if (!deniedList.isEmpty()) {
            ToastUtils2.show(AppHelper.getApplication(), AppPrefs.getStringValue(""));
        }

        if (delegate != null) {
            delegate.onDenied(deniedList, doNotAskAgainList);
        }
    }

    @Override
    public void onGranted(@NonNull List<String> permissionsGranted) {
        if (!PermissionStatus.isAvailable()) {
            ToastUtils2.show(AppHelper.getApplication(), AppPrefs.getStringValue(""));
        }
        if (delegate != null) {
            delegate.onGranted(permissionsGranted);
        }
    }
}
