/*
 * Shows a pre-permission explanation dialog and records results. requestPermissions either skips,
 * rejects because a tip or permission is paused, or shows one non-cancelable AlertDialog on the
 * top activity, whose buttons route to the listener. handleResults logs a tracked-permission event
 * and records denied lists through PermissionHelper. The singleton keeps the last dialog, so a
 * request made while it is showing does nothing.
 */
package com.obraren.business.permission;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.app.AppPrefs;

import java.util.List;

import unnamed.AppHelper;
import unnamed.FlowTracker;
import unnamed.ToastUtils2;

/**
 * 权限弹窗帮助类
 */
public class PermissionDialogHelper {
    private static PermissionDialogHelper instance;

    /**
     * The last dialog created; used only to tell whether one is still showing.
     */
    private AlertDialog dialog = null;

    public PermissionDialogHelper() {

    }

    public static PermissionDialogHelper getInstance() {
        if (instance == null) {
            instance = new PermissionDialogHelper();
        }
        return instance;
    }

    /**
     * Branch order matters. Any tracked permission granted logs success and records no denials,
     * even if others were denied. Otherwise a tracked denial records both lists and logs failure.
     * Otherwise only one list is recorded, with denied taking precedence. Example: denied=[A],
     * forever=[B], neither tracked, so only [A] is recorded.
     */
    public void handleResults(@NonNull List<String> permissionsGranted, @NonNull List<String> permissionsDenied, @NonNull List<String> permissionsDeniedForever) {
        if (PermissionHelper.containsTrackedPermission(permissionsGranted)) {
            FlowTracker.logEvent(AppPrefs.getStringValue(""), true);
        } else if (PermissionHelper.containsTrackedPermission(permissionsDenied) || PermissionHelper.containsTrackedPermission(permissionsDeniedForever)) {
            if (permissionsDenied.size() > 0)
                PermissionHelper.recordDenied(permissionsDenied);
            if (permissionsDeniedForever.size() > 0)
                PermissionHelper.recordDenied(permissionsDeniedForever);
            FlowTracker.logEvent(AppPrefs.getStringValue(""), false);
        } else if (permissionsDenied.size() > 0) {
            PermissionHelper.recordDenied(permissionsDenied);
        } else if (permissionsDeniedForever.size() > 0) {
            PermissionHelper.recordDenied(permissionsDeniedForever);
        }
    }

    /**
     * 普通权限和危险权限申请
     * 包含权限弹窗和用户拒绝后的吐司提示
     */
    public void requestPermissions(PermissionDialogListener dialogListener, long pausedMills, String... permissions) {
        // The listener gets onSkipped and no dialog is shown when not in restricted mode or
        // PermissionHelper says to skip.
        if (!AppHelper.isRestrictedMode() || PermissionHelper.shouldSkipDialog()) {
            dialogListener.onSkipped();
            return;
        }

        // A paused location tip rejects the whole request, whichever permissions were asked for.
        if (PermissionHelper.isTipPaused(PermissionHelper.PermissionTips.LOCATION, pausedMills)) {
            dialogListener.onDenied();
            ToastUtils2.show(AppHelper.getApplication(), AppPrefs.getStringValue(""));
            return;
        }
        // The first paused permission rejects all of them and stops the loop.
        for (String p : permissions) {
            if (PermissionHelper.isPermissionPaused(p, pausedMills)) {
                dialogListener.onDenied();
                ToastUtils2.show(AppHelper.getApplication(), AppPrefs.getStringValue(""));
                return;
            }
        }
        boolean dialogShowing = false;
        Activity topActivity = ActivityUtils.getTopActivity();
        if (dialog != null && dialog.isShowing()) {
            dialogShowing = true;
        }
        // While a dialog is showing the method returns without calling the listener at all.
        if (dialogShowing) return;

        // Non-cancelable, so only the buttons close it and each closing path calls exactly one
        // listener method. The negative path records the dialog denial before calling onDenied.
        dialog = new AlertDialog.Builder(topActivity).setCancelable(false).setMessage(AppPrefs.getStringValue("")).setPositiveButton(AppPrefs.getStringValue(""), (dialog, which) -> {
            dialogListener.onConfirmed();
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }).setNegativeButton(AppPrefs.getStringValue(""), (dialog, which) -> {
            PermissionHelper.recordDialogDenied();
            dialogListener.onDenied();
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }).create();
        dialog.show();
    }

    /**
     * Only fills in the permissions; the caller still sets the callback and tip and calls request.
     */
    public PermissionRequestBuilder withPermissions(String... permissions) {
        return new PermissionRequestBuilder().setPermissions(permissions);
    }

    public interface PermissionDialogListener {

        /**
         * 跳过权限申请
         */
        void onSkipped();

        /**
         * 同意权限申请
         */
        void onConfirmed();

        /**
         * 拒绝权限申请
         */
        void onDenied();
    }
}
