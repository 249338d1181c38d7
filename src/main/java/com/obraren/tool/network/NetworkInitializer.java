/*
 * Creates HttpRequestBuilder objects for a URL, tagged with method code 1 for GET or 2 for POST,
 * the same numbering documented on RequestParams. request, get and getRequest all build GET
 * requests; post and postRequest build POST ones. initialize keeps no state, so builders can be
 * created whether or not it has run.
 */
package com.obraren.tool.network;

import android.app.Application;

import unnamed.HttpRequestBuilder;

/**
 * 网络层入口：启动时初始化，按地址建 GET/POST 请求
 */
public class NetworkInitializer {

    private static final int GET = 1;
    private static final int POST = 2;

    /**
     * 启动时调用；请求按地址各自建立，不需要 Application
     */
    public static void initialize(Application app) {
    }

    public static HttpRequestBuilder request(String url) {
        return getRequest(url);
    }

    public static HttpRequestBuilder get(String url) {
        return getRequest(url);
    }

    public static HttpRequestBuilder post(String url) {
        return postRequest(url);
    }

    public static HttpRequestBuilder getRequest(String url) {
        return new HttpRequestBuilder(GET, url);
    }

    public static HttpRequestBuilder postRequest(String url) {
        return new HttpRequestBuilder(POST, url);
    }
}
