package com.obraren.tool.network;

import android.text.TextUtils;

import com.obraren.tool.bucket.BucketConfig;
import com.obraren.tool.bucket.BucketManager;

import unnamed.LocalRecordStore;
import unnamed.SpUtil;

/**
 * 服务器与 H5 地址：切换过（调试面板）时用切换后的地址，否则用 BucketConfig 的正式地址
 */
public class HostProvider {

    private static final String KEY_SERVER_HOST = "host_provider_server_host";
    private static final String KEY_H5_HOST = "host_provider_h5_host";

    public static String getServerHost(boolean useSwitched) {
        String host = useSwitched ? switched(LocalRecordStore.getUserId(), KEY_SERVER_HOST) : null;
        BucketConfig config = BucketManager.getConfig();
        return TextUtils.isEmpty(host) && config != null ? config.getPrimaryServerHost() : host;
    }

    public static String getH5Host(boolean useSwitched) {
        String host = useSwitched ? switched(LocalRecordStore.getToken(), KEY_H5_HOST) : null;
        BucketConfig config = BucketManager.getConfig();
        return TextUtils.isEmpty(host) && config != null ? config.getPrimaryH5Host() : host;
    }

    public static void switchServerHost(String host) {
        SpUtil.getInstance().putString(KEY_SERVER_HOST, host);
    }

    public static void switchH5Host(String host) {
        SpUtil.getInstance().putString(KEY_H5_HOST, host);
    }

    /**
     * 调试面板（ChangeServer）选的地址记在 LocalRecordStore（服务器地址在 userId 一栏，H5 地址在 token 一栏），优先于这里切换的
     */
    private static String switched(String debugPanelHost, String key) {
        return TextUtils.isEmpty(debugPanelHost) ? SpUtil.getInstance().getString(key, null) : debugPanelHost;
    }
}
