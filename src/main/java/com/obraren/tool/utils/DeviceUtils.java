/*
 * Reads the platform ANDROID_ID from Settings.Secure; getDeviceId returns the same value as
 * getAndroidId.
 */
package com.obraren.tool.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备标识
 */
public class DeviceUtils {

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }
}
