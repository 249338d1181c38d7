// Stand-in for the maker's ad SDK: its log helper over android.util.Log.
package com.obraren.sceneadsdk.base.utils.log;

import android.util.Log;

public class LogUtils {
    public static boolean isLogEnable() {
        return false;
    }

    private static String tag(String tag) {
        return tag == null || tag.isEmpty() ? "SceneAdSdk" : tag;
    }

    public static void logi(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void logd(String tag, String msg) {
        Log.d(tag(tag), String.valueOf(msg));
    }

    public static void logv(String tag, String msg) {
        Log.v(tag(tag), String.valueOf(msg));
    }

    public static void logw(String tag, String msg) {
        Log.w(tag(tag), String.valueOf(msg));
    }

    public static void loge(String tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    public static void loge(String tag, Throwable t) {
        Log.e(tag(tag), String.valueOf(t), t);
    }
}
