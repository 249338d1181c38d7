/*
 * Shows short toasts with the application context, posted to the main thread through HandlerUtils.
 * Logcat lines are written only while the static debug flag is true. show always toasts, showDebug
 * and showInfo toast only in debug mode, and log and e only log.
 */
package com.obraren.tool.utils;

import android.util.Log;
import android.widget.Toast;

import unnamed.AppHelper;

/**
 * 用应用 Context 弹 Toast；调试信息只在调试模式下弹出
 */
public class ToastUtils2 {

    private static final String TAG = "ToastUtils2";

    /**
     * Defaults to false, so debug toasts and logs stay silent until setDebug(true) is called.
     */
    private static boolean debug;

    public static void setDebug(boolean debugMode) {
        debug = debugMode;
    }

    public static void show(String msg) {
        HandlerUtils.runOnMainThread(() -> Toast.makeText(AppHelper.getApplication(), msg, Toast.LENGTH_SHORT).show());
    }

    public static void show(String tag, String msg) {
        log(tag, msg);
        show(msg);
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showDebug(String tag, String msg) {
        if (debug) {
            show(tag, msg);
        }
    }

    public static void showInfo(String tag, String msg) {
        showDebug(tag, msg);
    }

    public static void log(String tag, String msg) {
        if (debug) {
            // String.valueOf turns a null message into the text "null" before it reaches Log.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (debug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
