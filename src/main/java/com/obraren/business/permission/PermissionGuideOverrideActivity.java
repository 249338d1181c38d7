/*
 * Sorts requested permissions and runs the system request through PermissionX, optionally opening
 * a guide screen with tip text. requestWithGuide splits the permissions into undeclared, granted,
 * paused, permanently denied and to-request lists. It reports early results through
 * PermissionCallback and returns when nothing is left to request. Otherwise it calls onRequest and
 * starts a PermissionX request whose outcome goes to onResult. When there is a tip and a
 * guide-worthy permission, it opens PermissionGuideActivity 200 ms later.
 */
package com.obraren.business.permission;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.permissionx.guolindev.PermissionX;
import com.obraren.app.AppPrefs;
import com.obraren.tool.utils.LogHelper;
import com.obraren.tool.utils.permission.PermissionGuideActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppHelper;
import unnamed.ThreadUtils2;

public class PermissionGuideOverrideActivity extends PermissionGuideActivity {
    private static final String TIP_EXTRA_KEY = AppPrefs.getStringValue("");

    public static void requestWithGuide(FragmentActivity fragmentActivity, PermissionRequestBuilder permissionRequestBuilder) {

        // A finishing or destroyed activity ends the call with no callback.
        if (fragmentActivity.isFinishing() || fragmentActivity.isDestroyed()) {
            return;
        }

        List<String> permissionsAlreadyDeclared = new ArrayList<>();
        List<String> permissionsAlreadyGranted = new ArrayList<>();
        List<String> permissionsToRequest = new ArrayList<>();
        List<String> permissionsSpecialTodo = new ArrayList<>();
        List<String> permissionsNotDeclared = new ArrayList<>();
        List<String> permissionsExplainDenied = new ArrayList<>();

        PermissionCallback callback = permissionRequestBuilder.tip;
        long delayMillis = permissionRequestBuilder.delayMillis;
        boolean isSpecialPermissionDelay = delayMillis > 0;
        // Permissions missing from the manifest list are logged and counted as denied without
        // being requested.
        List<String> allDeclaredPermission = PermissionUtils.getPermissions();
        for (String p : permissionRequestBuilder.permissions) {
            boolean permissionDeclared = allDeclaredPermission.contains(p);
            if (permissionDeclared) {
                permissionsAlreadyDeclared.add(p);
            }
            if (!permissionDeclared) {
                permissionsNotDeclared.add(p);
                Log.e(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + p + AppPrefs.getStringValue(""));
            }
        }

        // Below Android 6.0 runtime permissions are granted at install, so every declared one
        // counts as granted. Success means nothing was undeclared, and onGranted and onRequest are
        // not called on this path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            permissionsAlreadyGranted.addAll(permissionsAlreadyDeclared);
            if (callback != null) {
                callback.onResult(permissionsNotDeclared.size() == 0, permissionsAlreadyGranted, permissionsNotDeclared, permissionsExplainDenied);
            }
            return;
        }

        // Precedence is granted, then paused, then permanently denied, else request. The paused
        // check runs only when delayMillis > 0. Example: with delayMillis 0, a paused permission
        // that is not permanently denied is requested again.
        for (String p : permissionsAlreadyDeclared) {
            if (PermissionX.isGranted(AppHelper.getApplication(), p)) {
                permissionsAlreadyGranted.add(p);
                continue;
            } else if (isSpecialPermissionDelay && PermissionHelper.isPermissionPaused(p, delayMillis)) {
                permissionsSpecialTodo.add(p);
                continue;
            } else if (PermissionHelper.isPermanentlyDenied(fragmentActivity, p)) {
                permissionsExplainDenied.add(p);
                continue;
            }
            permissionsToRequest.add(p);
        }
        // Undeclared, paused and permanently denied lists together. permissionsDeniedPermanently
        // is never filled, so the early-exit onResult calls pass an empty granted list.
        List<String> permissionsDeniedTotal = new ArrayList<>();
        permissionsDeniedTotal.addAll(permissionsNotDeclared);
        permissionsDeniedTotal.addAll(permissionsSpecialTodo);
        permissionsDeniedTotal.addAll(permissionsExplainDenied);
        List<String> permissionsDeniedPermanently = new ArrayList<>();
        // When everything is granted, only onGranted fires; onResult follows only if something was
        // denied.
        if (permissionsAlreadyGranted.size() > 0) {
            if (callback != null) {
                callback.onGranted(permissionsAlreadyGranted);
            }
            if (permissionsToRequest.size() == 0) {
                if (callback != null && permissionsDeniedTotal.size() > 0) {
                    callback.onResult(false, permissionsDeniedPermanently, permissionsDeniedTotal, permissionsExplainDenied);
                }
                return;
            }
        }
        // Paused permissions go to onSpecialGranted yet are also reported as denied in onResult.
        if (permissionsSpecialTodo.size() > 0) {
            if (callback != null) {
                callback.onSpecialGranted(permissionsSpecialTodo);
            }
            if (permissionsToRequest.size() == 0) {
                if (callback != null) {
                    callback.onResult(false, permissionsDeniedPermanently, permissionsDeniedTotal, permissionsExplainDenied);
                }
                return;
            }
        }

        if (permissionsExplainDenied.size() > 0) {
            //被明确拒绝的权限无需请求
            if (permissionsToRequest.size() == 0) {
                if (callback != null) {
                    callback.onResult(false, permissionsDeniedPermanently, permissionsDeniedTotal, permissionsExplainDenied);
                }
                return;
            }
        }
        if (callback != null && permissionsToRequest.size() > 0) {
            callback.onRequest(permissionsToRequest);
        }
        // The result arrives asynchronously, and this method returns before it.
        PermissionX.init(fragmentActivity)
                .permissions(permissionsToRequest)
                .request((allGranted, grantedList, deniedList) -> {
                    if (callback != null) {
                        List<String> deniedPermanently = new ArrayList<>();
                        // Always true here because lower versions returned earlier. A denied
                        // permission with no rationale to show is treated as permanently denied.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            for (String perNeedReq : deniedList) {
                                if (!fragmentActivity.shouldShowRequestPermissionRationale(perNeedReq)) {
                                    deniedPermanently.add(perNeedReq);
                                }
                            }
                        }
                        callback.onResult(allGranted, grantedList, deniedList, deniedPermanently);
                    }
                });
        // The builder's callback field holds the tip string set by setTip.
        String tip = permissionRequestBuilder.callback;
        LogHelper.logMessage(AppPrefs.getStringValue("") + tip);
        if (TextUtils.isEmpty(tip)) {
            return;
        }

        // The guide opens only if some requested permission is in PermissionHelper's guide,
        // settings or special group.
        if (!PermissionHelper.hasGuidePermission(permissionsToRequest)
                && !PermissionHelper.hasSettingsPermission(permissionsToRequest)
                && !PermissionHelper.hasSpecialPermission(permissionsToRequest)) {
            return;
        }
        // Posted to the main thread 200 ms after the request starts. It targets the base
        // PermissionGuideActivity class and passes the tip under TIP_EXTRA_KEY.
        ThreadUtils2.postMainDelayed(() -> {
            Intent intent = new Intent(fragmentActivity, PermissionGuideActivity.class);
            intent.putExtra(TIP_EXTRA_KEY, tip);
            fragmentActivity.startActivity(intent);
        }, 200);

    }

}
