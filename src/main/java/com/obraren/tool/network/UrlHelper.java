/*
 * Builds an endpoint URL by plain concatenation of the switchable server host and the path, so the
 * path must supply any separating slash.
 */
package com.obraren.tool.network;

/**
 * 服务器接口地址：服务器地址（可切换）+ 路径
 */
public class UrlHelper {

    public static String getUrl(String path) {
        return HostProvider.getServerHost(true) + path;
    }
}
