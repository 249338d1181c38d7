/*
 * Keeps the login access token in one static field that setAccessToken writes and getAccessToken
 * reads, and forwards the test-mode check to CheckUtils.
 */
package com.obraren.tool.network;

import com.obraren.tool.utils.CheckUtils;

/**
 * 网络请求的登录凭证
 */
public class NetworkConfig {

    private static String accessToken;

    public static void setAccessToken(String token) {
        accessToken = token;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    /**
     * 是否连测试服务器（调试包）
     */
    public static boolean isTestMode() {
        return CheckUtils.isTestMode();
    }
}
