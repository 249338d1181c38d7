/*
 * Switches status bar text between dark and light by toggling the light-status-bar bit in the
 * decor view's system UI flags.
 */
package com.obraren.tool.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏文字颜色
 */
public class StatusBarUtils {

    /**
     * @param darkText true 深色文字（浅色状态栏），false 浅色文字
     */
    public static void setStatusBarMode(Activity activity, boolean darkText) {
        // That flag exists only from API 23, so older versions return unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only that bit changes; the other flags read above are kept.
        flags = darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
