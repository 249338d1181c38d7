/*
 * Compile-time constants for the app: ad position IDs, the fully qualified class names of the
 * screen-saver and splash-ad activities, package and app name, build type, version code and name,
 * and several flags. The static final primitives and strings are constant expressions that Java
 * copies into any class reading them, so changing one means rebuilding those classes as well.
 * BUILD_NUMBER and ENABLE_FLAG are boxed objects, not constant expressions, so they are read from
 * this class at runtime.
 */
package com.obraren.app;

public final class AppConfig {

    public static final String CONFIG_B = "cn.c.inland.U";

    public static final String CONFIG_C = "";

    public static final String CONFIG_D = "";

    public static final String CONFIG_E = "";

    public static final String CONFIG_F = "";

    /**
     * Ad positions are kept as strings because AdBehaviorTracker compares them with
     * AdWorker.getPosition by string equality.
     */
    public static final String AD_POSITION_29041 = "29041";
    public static final String CONFIG_H = "";

    public static final String CONFIG_I = "";

    public static final String CONFIG_J = "";

    public static final String CONFIG_K = "";

    public static final String CONFIG_L = "";

    public static final String AD_POSITION_2334 = "2334";

    /**
     * 新手激励视频广告位
     */
    public static final String REWARD_VIDEO_POSITION = "1616";

    /**
     * A position matches only on exact text, so a value with spaces or leading zeros would never
     * equal the worker's position.
     */
    public static final String AD_POSITION_1615 = "1615";

    public static final String AD_POSITION_1613 = "1613";

    /**
     * 屏保 Activity 的完整类名
     */
    public static final String LS_ACTIVITY_CLASS = "com.ralvivik.wifi.quicklylink.XmStepLSActivity";

    /**
     * 开屏广告 Activity 的完整类名
     */
    public static final String OS_AD_ACTIVITY_CLASS = "com.ralvivik.wifi.quicklylink.XmStepOsAdActivity";


    public static final String CONFIG_S = "";

    public static final String CONFIG_T = "";

    public static final String CONFIG_U = "";

    public static final String CONFIG_V = "";

    public static final String CONFIG_W = "";

    public static final String CONFIG_X = "";

    public static final String CONFIG_Y = "";

    public static final String CONFIG_Z = "";

    /**
     * 调试标记
     */
    public static final boolean DEBUG_FLAG = false;

    public static final String config_a0 = "";

    /**
     * 应用包名
     */
    public static final String PACKAGE_NAME = "com.ralvivik.wifi.quicklylink";

    public static final String config_b0 = "";

    /**
     * 打包类型
     */
    public static final String BUILD_TYPE = "release";

    public static final String config_c0 = "";

    /**
     * 应用名
     */
    public static final String APP_NAME = "quicklylink";

    public static final String config_d0 = "";

    /**
     * 版本号
     */
    public static final int VERSION_CODE = 102;

    public static final String config_e0 = "";

    /**
     * 版本名称
     */
    public static final String VERSION_NAME = "1.0.2";

    public static final String config_f0 = "";

    public static final String config_g = "";

    public static final String config_g0 = "";

    public static final String CONFIG_H_ALT = "";

    /**
     * 屏保 Activity 的完整类名
     */
    public static final String LS_CUSTOM_ACTIVITY_CLASS = "com.ralvivik.wifi.quicklylink.YourLSActivityName";

    public static final String config_i = "";

    public static final String config_i0 = "";

    public static final String config_j = "";

    public static final String config_j0 = "";

    public static final String config_k = "";

    public static final String config_l = "";

    public static final String config_m = "";

    public static final String config_n = "";

    public static final String config_p = "";

    public static final String config_q = "";

    /**
     * As a compile-time false, an if (IS_ENABLED) block in another class is dropped when that
     * class is compiled, so flipping it has no effect until those classes are rebuilt.
     */
    public static final boolean IS_ENABLED = false;

    public static final String config_s = "";

    public static final String config_t = "";

    public static final String config_u = "";

    public static final String config_v = "";

    public static final String config_w = "";

    public static final String config_x = "";

    public static final String config_y = "";

    public static final String config_z = "";

    /**
     * Declared as Integer rather than int, so it is read at runtime; if it were set to null,
     * unboxing it to int would throw NullPointerException.
     */
    public static final Integer BUILD_NUMBER = 62;

    /**
     * Compare it by value with booleanValue() or equals, since == on Boolean objects tests
     * identity.
     */
    public static final Boolean ENABLE_FLAG = Boolean.TRUE;

}
