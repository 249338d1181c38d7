/*
 * Holds one static debug flag set through setDebug. isDebug, isTestMode, isEnabled and check all
 * return that flag, so they always agree. isRestricted is separate and asks AppHelper.
 */
package com.obraren.tool.utils;

import unnamed.AppHelper;

/**
 * 调试模式开关（BucketConfig 构建时设置）
 */
public class CheckUtils {

    private static boolean debug;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean debugMode) {
        debug = debugMode;
    }

    /**
     * 测试环境（调试包连测试服务器）
     */
    public static boolean isTestMode() {
        return debug;
    }

    /**
     * 本地调试记录（设备号、渠道覆盖）只在调试包生效
     */
    public static boolean isEnabled() {
        return debug;
    }

    /**
     * 调试面板切换的地址是否生效（调试包）
     */
    public static boolean check() {
        return debug;
    }

    /**
     * 受限模式
     */
    public static boolean isRestricted() {
        return AppHelper.isRestrictedMode();
    }
}
