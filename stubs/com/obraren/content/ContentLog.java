// Stand-in for the maker's content SDK log helper: logs only when the ad SDK stand-in is in debug mode.
package com.obraren.content;

import android.util.Log;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

/**
 * 内容模块日志，调试模式下输出
 */
public class ContentLog {

    public static boolean isDebug() {
        return SceneAdSdk.isDebug();
    }

    public static void d(String tag, String msg) {
        if (isDebug()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }

    public static void developE(Throwable e) {
        if (isDebug()) {
            Log.e("ContentLog", String.valueOf(e), e);
        }
    }
}
