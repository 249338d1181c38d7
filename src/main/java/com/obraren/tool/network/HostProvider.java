/*
 * Both methods read the switched value from LocalRecordStore only when useSwitched is true. When
 * that value is null or empty, they fall back to BucketConfig's primary host. If the config itself
 * is null, the switched value is returned as it is, possibly null or empty.
 */
package com.obraren.tool.network;

import android.text.TextUtils;

import com.obraren.tool.bucket.BucketConfig;
import com.obraren.tool.bucket.BucketManager;

import unnamed.LocalRecordStore;

/**
 * 服务器与 H5 地址：调试面板（ChangeServer）切换过时用切换后的地址（LocalRecordStore 的 userId、token 两栏），
 * 否则用 BucketConfig 的正式地址
 */
public class HostProvider {

    public static String getServerHost(boolean useSwitched) {
        String host = useSwitched ? LocalRecordStore.getUserId() : null;
        BucketConfig config = BucketManager.getConfig();
        return TextUtils.isEmpty(host) && config != null ? config.getPrimaryServerHost() : host;
    }

    public static String getH5Host(boolean useSwitched) {
        String host = useSwitched ? LocalRecordStore.getToken() : null;
        BucketConfig config = BucketManager.getConfig();
        return TextUtils.isEmpty(host) && config != null ? config.getPrimaryH5Host() : host;
    }
}
