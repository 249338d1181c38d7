/*
 * Returns the server host from HostProvider with the switched value allowed, so a switched host
 * wins over the configured one.
 */
package com.obraren.tool.network;

import android.content.Context;

/**
 * 服务器地址（调试面板切换过时用切换后的）
 */
public class HostConfig {

    public static String getHost(Context context) {
        return HostProvider.getServerHost(true);
    }
}
