/*
 * Reads and writes settings in the SharedPreferences returned by SpUtil, and each put is saved in
 * the background with apply. Doubles have no slot of their own, so they are stored as the long
 * holding their raw bits.
 */
package com.obraren.tool.utils;

import android.content.SharedPreferences;

import unnamed.SpUtil;

/**
 * 键值存储（应用的 SharedPreferences）
 */
public class PrefsUtils {

    private static SharedPreferences prefs() {
        return SpUtil.getInstance().getPrefs();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static double getDouble(String key) {
        // The default is the bit pattern of 0.0, so a key never written reads as 0.0. The result
        // is only the stored number if putDouble wrote the key; a plain putLong value would be
        // reread as bits.
        return Double.longBitsToDouble(prefs().getLong(key, Double.doubleToLongBits(0d)));
    }

    public static void putDouble(String key, double value) {
        // doubleToLongBits keeps the exact value, so 0.1 comes back as the same double.
        prefs().edit().putLong(key, Double.doubleToLongBits(value)).apply();
    }
}
