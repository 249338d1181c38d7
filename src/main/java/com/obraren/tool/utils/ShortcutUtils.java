/*
 * Asks the launcher to pin a home-screen shortcut to the router's target class, optionally at most
 * once per day for each key. isLimited keeps the last date each key ran in a private preferences
 * file. createShortcut checks that date first when limited is true, then builds the shortcut from
 * the app name and icon.
 */
package com.obraren.tool.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.blankj.utilcode.util.AppUtils;
import com.obraren.tool.desktop.R;
import com.obraren.tool.router.ProviderRouter;
import com.obraren.toolutil.date.DateUtil;

import unnamed.AppHelper;

/**
 * 桌面快捷方式；按名称每天限一次
 */
public class ShortcutUtils {

    /**
     * 各名称上次执行的日期，单独存放
     */
    private static final String PREFS_NAME = "shortcut_limits";

    /**
     * @return 今天已做过（受限）；否则记下这次并返回 false
     */
    public static boolean isLimited(String key) {
        SharedPreferences sp = AppHelper.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String today = DateUtil.getToday();
        // A stored date equal to today's string means the key already ran today. A missing key
        // reads as null and never matches.
        if (today.equals(sp.getString(key, null))) {
            return true;
        }
        // The date is recorded by the check itself. A second call on the same day returns true
        // even if no pin request was made.
        sp.edit().putString(key, today).apply();
        return false;
    }

    public static void createShortcut(String key, boolean limited) {
        // Short-circuit: when limited is false, isLimited is not called and no date is recorded.
        if (limited && isLimited(key)) {
            return;
        }
        Context context = AppHelper.getApplication();
        Class<?> target = ProviderRouter.getInstance().getRouter().getTargetClass();
        Intent intent = new Intent(context, target).setAction(Intent.ACTION_MAIN);
        // The shortcut id is the target's class name, so repeated requests name the same shortcut.
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, target.getName())
                .setShortLabel(AppUtils.getAppName())
                .setIcon(IconCompat.createWithResource(context, R.drawable.app_shortcut_icon))
                .setIntent(intent)
                .build();
        // On launchers without pin support, nothing is requested.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            ShortcutManagerCompat.requestPinShortcut(context, info, null);
        }
    }
}
