/*
 * Shows a long toast with the cached text from ConfigPrefs unless the activity's class is on the
 * whitelist.
 */
package com.obraren.tool.utils;

import android.app.Activity;
import android.widget.Toast;

import java.util.List;

import unnamed.ConfigPrefs;

/**
 * 全屏活动提示：在不在白名单里的页面上显示配置下发的提示
 */
public class FullActivityTip {

    public static void show(Activity activity, List<Class<?>> whitelist) {
        // Matching is by exact class, so a subclass of a listed activity still gets the toast;
        // with a null list, every activity gets it.
        if (whitelist != null && whitelist.contains(activity.getClass())) {
            return;
        }
        Toast.makeText(activity, ConfigPrefs.getCachedValue(), Toast.LENGTH_LONG).show();
    }
}
