/*
 * Reads and writes boolean, int and string settings through the shared SpUtil instance, and
 * refresh has LocalRecordStore reload its records. saveString does the same as putString.
 */
package com.obraren.tool.utils;

import unnamed.LocalRecordStore;
import unnamed.SpUtil;

/**
 * 配置值的本地存储（应用的 SharedPreferences）
 */
public class ConfigRefresher {

    public static boolean getBoolean(String key, boolean defaultValue) {
        return SpUtil.getInstance().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        SpUtil.getInstance().putBoolean(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        // The int read goes straight to the underlying SharedPreferences, while the other getters
        // go through SpUtil's own methods.
        return SpUtil.getInstance().getPrefs().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        SpUtil.getInstance().putInt(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return SpUtil.getInstance().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        SpUtil.getInstance().putString(key, value);
    }

    public static void saveString(String key, String value) {
        putString(key, value);
    }

    /**
     * 调试面板改了本地记录（切换的地址、设备号记录）后重新读取
     */
    public static void refresh() {
        LocalRecordStore.reloadAll();
    }
}
