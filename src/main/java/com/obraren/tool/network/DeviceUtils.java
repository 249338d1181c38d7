/*
 * Returns the device id for requests. It uses the id recorded in LocalRecordStore when useRecorded
 * is true and that id is non-empty, and otherwise the platform ANDROID_ID from the utils
 * DeviceUtils.
 */
package com.obraren.tool.network;

import android.text.TextUtils;

import unnamed.AppHelper;
import unnamed.LocalRecordStore;

/**
 * 请求用的设备号：调试包里用调试面板记下的，没有时用本机的
 */
public class DeviceUtils {

    public static String getDeviceId(boolean useRecorded) {
        String recorded = useRecorded ? LocalRecordStore.getDeviceId() : null;
        return TextUtils.isEmpty(recorded) ? com.obraren.tool.utils.DeviceUtils.getDeviceId(AppHelper.getApplication()) : recorded;
    }
}
