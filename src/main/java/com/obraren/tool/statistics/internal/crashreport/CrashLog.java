/*
 * Sends crash-report messages to the debug log under the tag the caller gives.
 */
package com.obraren.tool.statistics.internal.crashreport;

import android.util.Log;

/**
 * 崩溃上报模块的日志
 */
public final class CrashLog {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
