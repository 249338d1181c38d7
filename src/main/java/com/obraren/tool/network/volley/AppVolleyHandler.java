/*
 * Application-level request handler that extends VolleyNetworkHandler and is built through its
 * no-argument constructor.
 */
package com.obraren.tool.network.volley;

import android.app.Application;

import unnamed.VolleyNetworkHandler;

/**
 * 应用级 Volley 请求处理器（请求队列建在 Application 上）
 */
public class AppVolleyHandler extends VolleyNetworkHandler {

    public AppVolleyHandler(Application application) {
        super();
    }
}
