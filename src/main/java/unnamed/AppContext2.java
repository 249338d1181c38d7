package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 统计SDK持有的应用上下文
 */
public class AppContext2 {
    private static Context context;

    public static void init(Context ctx) {
        // Storing the application context avoids holding on to an activity; a null input clears
        // the stored context.
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /** 应用是否为可调试包 */
    public static boolean isDebug() {
        // Returns false before init, or when the debuggable flag is absent.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
