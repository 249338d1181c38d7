/*
 * Writes logcat lines at debug, info, warning and error level, taking the tag from an owner. A
 * String owner is used as the tag, null becomes "Logger", and any other object gives its class's
 * simple name. Every other method forwards to d, e, warn or info.
 */
package com.obraren.toolutil.log;

import android.util.Log;

/**
 * 日志：以标签或以调用者的类名为标签写 logcat
 */
public class Logger {

    /**
     * info passes its String tag through here too, so a null tag also becomes "Logger".
     */
    private static String tagOf(Object owner) {
        if (owner == null) {
            return "Logger";
        }
        if (owner instanceof String) {
            return (String) owner;
        }
        return owner.getClass().getSimpleName();
    }

    public static void d(Object owner, String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.d(tagOf(owner), String.valueOf(msg));
    }

    public static void debug(Object owner, String msg) {
        d(owner, msg);
    }

    public static void e(Object owner, String msg) {
        Log.e(tagOf(owner), String.valueOf(msg));
    }

    public static void warn(Object owner, String msg) {
        Log.w(tagOf(owner), String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tagOf(tag), String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        d(tag, msg);
    }

    public static void logWithOwner(Object owner, String msg) {
        d(owner, msg);
    }
}
