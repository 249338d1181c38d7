/*
 * Static holder for the Application set by init and a restricted-mode flag, plus an app-name
 * lookup and an event helper built on BusHelper.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.obraren.tool.core.bus.BusHelper;

/**
 * 持有 Application（应用启动时设置）与运行模式
 */
public class AppHelper {

    private static Application application;

    /**
     * Defaults to false, which makes isNormalMode return true.
     */
    private static boolean restrictedMode;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static boolean isRestrictedMode() {
        return restrictedMode;
    }

    public static boolean isNormalMode() {
        return !restrictedMode;
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /**
     * 发一个应用内事件（事件名即总线上的键）
     */
    public static void postEvent(String event) {
        // The event string is used both as the bus key and as the posted payload.
        BusHelper.post(event, String.class, event);
    }
}
