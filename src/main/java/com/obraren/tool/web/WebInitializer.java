/*
 * Turns on WebView contents debugging for the whole process, but only in debug builds on API 19 or
 * later.
 */
package com.obraren.tool.web;

import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

import com.obraren.tool.utils.CheckUtils;

/**
 * WebView 初始化：调试模式下允许调试网页内容
 */
public class WebInitializer {

    public static void init(Application application) {
        if (CheckUtils.isDebug() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }
}
