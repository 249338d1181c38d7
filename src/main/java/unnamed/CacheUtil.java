/*
 * Clears the app cache by handing the call to CacheUtils.
 */
package unnamed;

import android.content.Context;

/**
 * 清理应用缓存
 */
public class CacheUtil {

    public static void clearCache(Context context) {
        CacheUtils.clearCache(context);
    }
}
