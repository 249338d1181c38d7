/*
 * Writes error or debug messages under a fixed tag, or debug messages under a given tag;
 * String.valueOf makes a null message print as null.
 */
package com.obraren.tool.utils;

import android.util.Log;

/**
 * 不带调用者的日志
 */
public class LogHelper {

    private static final String TAG = "LogHelper";

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logMessage(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logTagged(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
