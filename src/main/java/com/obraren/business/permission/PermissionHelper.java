/*
 * Stores permission state in the "permission" SharedPreferences file: a denial time per key, used
 * to pause repeat requests for a period the caller chooses. It also defines permission groups that
 * are tested with containsAny. request strips granted permissions, reports any that are still
 * paused, and otherwise asks through PermissionX on the top FragmentActivity, splitting denials by
 * whether a rationale may still be shown. request does not record denials itself, so the pause
 * starts only after handleDenied or recordDenied is called.
 */
package com.obraren.business.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppHelper;
import unnamed.PreferenceKeys;

/**
 * 权限状态：被拒绝的时间（拒绝后一段时间内暂停申请）与权限分类
 */
public class PermissionHelper {

    /**
     * Name of the file that holds every denial timestamp; all reads and writes go through prefs().
     */
    private static final String PREFS_NAME = "permission";

    /** 需要统计的权限：定位 */
    private static final List<String> LOCATION = Arrays.asList(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    /**
     * Both storage permissions map to one denial key, so denying either pauses both, just as the
     * two location permissions share theirs.
     */
    private static final List<String> STORAGE = Arrays.asList(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    /** 需要到系统页手动打开、配引导页的权限 */
    private static final List<String> GUIDE = Arrays.asList(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    /**
     * The groups below feed hasSettingsPermission and hasSpecialPermission.
     */
    private static final List<String> SETTINGS = Arrays.asList(Manifest.permission.WRITE_SETTINGS);
    /**
     * Permissions that are granted on system settings screens rather than through the runtime
     * dialog.
     */
    private static final List<String> SPECIAL = Arrays.asList(Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES);

    public enum PermissionTips {
        /**
         * Keyed by the tip-specific constant that recordDialogDenied writes and isTipPaused reads.
         */
        LOCATION(PreferenceKeys.PermissionKeys.locationDeniedTipsTimeKey);

        final String deniedTimeKey;

        PermissionTips(String deniedTimeKey) {
            this.deniedTimeKey = deniedTimeKey;
        }
    }

    private static SharedPreferences prefs() {
        return AppHelper.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Maps a permission to the preference key that holds its denial time. Grouped and listed
     * permissions share a fixed key; for example, ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION
     * both use the location key. Any other permission uses its own name as the key.
     */
    private static String deniedTimeKey(String permission) {
        if (LOCATION.contains(permission)) {
            return PreferenceKeys.PermissionKeys.locationDeniedTimeKey;
        } else if (STORAGE.contains(permission)) {
            return PreferenceKeys.PermissionKeys.storageDeniedTimeKey;
        } else if (Manifest.permission.CAMERA.equals(permission)) {
            return PreferenceKeys.PermissionKeys.cameraDeniedTimeKey;
        } else if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
            return PreferenceKeys.PermissionKeys.phoneDeniedTimeKey;
        }
        return permission;
    }

    /**
     * No entry or a stored 0 means never denied. With pausedMills 86400000 and a denial 3600000 ms
     * ago, 3600000 < 86400000, so the permission is still paused. A timestamp later than now gives
     * a negative difference and also counts as paused.
     */
    private static boolean isPaused(String key, long pausedMills) {
        long deniedTime = prefs().getLong(key, 0L);
        return deniedTime > 0 && System.currentTimeMillis() - deniedTime < pausedMills;
    }

    /**
     * Returns true on the first overlap; an empty permissions list gives false.
     */
    private static boolean containsAny(List<String> permissions, List<String> group) {
        for (String p : permissions) {
            if (group.contains(p)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks ACCESS_FINE_LOCATION only, so a coarse-only grant reports false.
     */
    public static boolean hasLocationPermission() {
        return PermissionX.isGranted(AppHelper.getApplication(), Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Only the location group counts as tracked.
     */
    public static boolean containsTrackedPermission(List<String> permissions) {
        return containsAny(permissions, LOCATION);
    }

    /**
     * Each permission's key gets the current time, read on each pass, and permissions that share a
     * key overwrite one entry. apply() writes asynchronously and does not wait for disk.
     */
    public static void recordDenied(List<String> permissions) {
        SharedPreferences.Editor editor = prefs().edit();
        for (String p : permissions) {
            editor.putLong(deniedTimeKey(p), System.currentTimeMillis());
        }
        editor.apply();
    }

    /**
     * 定位已授权时无需再弹申请说明
     */
    public static boolean shouldSkipDialog() {
        return hasLocationPermission();
    }

    public static void recordDialogDenied() {
        // Starts the pause that isTipPaused(PermissionTips.LOCATION, ...) checks.
        prefs().edit().putLong(PermissionTips.LOCATION.deniedTimeKey, System.currentTimeMillis()).apply();
    }

    /**
     * Tip and permission pauses use the same time test; they differ only in how the key is found.
     */
    public static boolean isTipPaused(PermissionTips tips, long pausedMills) {
        return isPaused(tips.deniedTimeKey, pausedMills);
    }

    public static boolean isPermissionPaused(String permission, long pausedMills) {
        return isPaused(deniedTimeKey(permission), pausedMills);
    }

    /**
     * 拒绝过且系统不再弹出申请（勾选了不再询问）
     */
    public static boolean isPermanentlyDenied(FragmentActivity activity, String permission) {
        // Requires a recorded denial, because shouldShowRequestPermissionRationale is also false
        // for a permission never requested. Keys are per group, so a denial of one location
        // permission also counts for the other.
        return prefs().contains(deniedTimeKey(permission)) && !activity.shouldShowRequestPermissionRationale(permission);
    }

    public static boolean hasGuidePermission(List<String> permissions) {
        return containsAny(permissions, GUIDE);
    }

    public static boolean hasSettingsPermission(List<String> permissions) {
        return containsAny(permissions, SETTINGS);
    }

    public static boolean hasSpecialPermission(List<String> permissions) {
        return containsAny(permissions, SPECIAL);
    }

    /**
     * 按用途申请的权限
     */
    public enum PermissionScope {
        /**
         * Each scope maps to exactly one permission; request accepts any number of scopes.
         */
        CAMERA(Manifest.permission.CAMERA);

        final String permission;

        PermissionScope(String permission) {
            this.permission = permission;
        }
    }

    public interface PermissionCallback {
        void onGranted(@NonNull List<String> permissionsGranted);

        void onShowRationale(@NonNull List<String> permissions);

        void onAlreadyGranted();

        void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied);

        /**
         * Receives only the permissions that are still inside their pause; no rationale check is
         * made for them.
         */
        void onRequestLimited(long pausedMillis, List<String> permissionsDeniedForever);
    }

    /**
     * 都已授予时回调onAlreadyGranted；拒绝后pausedMillis内回调onRequestLimited；否则在最上层页面向用户申请
     */
    public static void request(PermissionCallback callback, long pausedMillis, PermissionScope... scopes) {
        // Scopes are split three ways: granted ones are dropped, paused ones go to paused, and the
        // rest go to toRequest. A scope passed twice is added twice.
        List<String> toRequest = new ArrayList<>();
        List<String> paused = new ArrayList<>();
        for (PermissionScope scope : scopes) {
            if (PermissionX.isGranted(AppHelper.getApplication(), scope.permission)) {
                continue;
            }
            (isPermissionPaused(scope.permission, pausedMillis) ? paused : toRequest).add(scope.permission);
        }
        // One paused permission blocks the whole call: with two ungranted scopes of which one is
        // paused, onRequestLimited fires and neither is requested.
        if (!paused.isEmpty()) {
            callback.onRequestLimited(pausedMillis, paused);
            return;
        }
        // Reached only when every scope was already granted, which includes a call with no scopes
        // at all.
        if (toRequest.isEmpty()) {
            callback.onAlreadyGranted();
            return;
        }
        // The request needs a FragmentActivity, because PermissionX.init is given one here.
        Activity top = ActivityUtils.getTopActivity();
        if (!(top instanceof FragmentActivity)) {
            // 没有可申请的页面：告知未获授权，但用户没有拒绝，不记暂停
            callback.onDenied(new ArrayList<>(), new ArrayList<>());
            return;
        }
        FragmentActivity activity = (FragmentActivity) top;
        // The lambda runs once the user has answered; a full grant passes grantedList through as
        // PermissionX reports it.
        PermissionX.init(activity).permissions(toRequest).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                callback.onGranted(grantedList);
                return;
            }
            List<String> deniedForever = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            // If a rationale may still be shown, the user can be asked again, so the permission
            // goes to denied; otherwise it goes to deniedForever. The check uses the same activity
            // that made the request.
            for (String p : deniedList) {
                (activity.shouldShowRequestPermissionRationale(p) ? denied : deniedForever).add(p);
            }
            callback.onDenied(deniedForever, denied);
        });
    }

    /**
     * 记下被拒绝的时间，暂停期内不再申请
     */
    public static void handleDenied(List<String> permissions) {
        // Writes the current time under each permission's denial key, which starts the pause that
        // request checks.
        recordDenied(permissions);
    }
}
