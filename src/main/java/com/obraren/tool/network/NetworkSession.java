/*
 * Returns the token currently held by NetworkConfig, or null if none was set.
 */
package com.obraren.tool.network;

/**
 * 当前登录凭证（登录后由 NetworkConfig 记下）
 */
public class NetworkSession {

    public static String getToken() {
        return NetworkConfig.getAccessToken();
    }
}
