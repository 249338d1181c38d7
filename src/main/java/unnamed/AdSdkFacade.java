/*
 * Holds SDK settings in static fields. initSdkInternal stores the application, ids, secret and
 * channel and marks the SDK initialized, while separate setters toggle logcat output and the
 * out-of-app switch.
 */
package unnamed;

import android.app.Application;

/**
 * 应用外广告 SDK 的入口：初始化参数、日志与应用外广告开关
 */
public class AdSdkFacade {

    private static boolean logcatEnabled;
    private static boolean oaEnabled;
    private static boolean initialized;
    private static Application application;
    private static String appId;
    private static String secretKey;
    private static String adPositionId;
    private static String channel;

    public static void setLogcatEnabled(boolean enabled) {
        logcatEnabled = enabled;
    }

    public static void initSdkInternal(Application app, String id, String secret, String positionId, boolean showMissingPermission, String channelName) {
        application = app;
        appId = id;
        secretKey = secret;
        adPositionId = positionId;
        channel = channelName;
        // isInitialized reports true only after this runs, and nothing here resets it.
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void registerCallbacks(Application app) {
        // Replaces any application stored earlier by initSdkInternal.
        application = app;
    }

    public static void setOAEnabled(boolean enabled) {
        oaEnabled = enabled;
    }
}
