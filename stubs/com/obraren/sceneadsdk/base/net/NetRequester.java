// Stand-in for the maker's ad SDK: sends one JSON request to its server with Volley and hands the reply on.
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

public class NetRequester {

    private static RequestQueue queue;

    private final Context context;
    private final Builder builder;

    private NetRequester(Context context, Builder builder) {
        this.context = context.getApplicationContext();
        this.builder = builder;
    }

    public static Builder requestBuilder(Context context) {
        return new Builder(context);
    }

    public void request() {
        synchronized (NetRequester.class) {
            if (queue == null) {
                queue = Volley.newRequestQueue(context);
            }
        }
        queue.add(new JsonObjectRequest(builder.method, builder.url, builder.data, builder.success, builder.fail));
    }

    public static class Builder {
        private final Context context;
        private String url;
        private int method;
        private JSONObject data;
        private Response.Listener<JSONObject> success;
        private Response.ErrorListener fail;

        Builder(Context context) {
            this.context = context;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(int method) {
            this.method = method;
            return this;
        }

        public Builder requestData(JSONObject data) {
            this.data = data;
            return this;
        }

        public Builder success(Response.Listener<JSONObject> success) {
            this.success = success;
            return this;
        }

        public Builder fail(Response.ErrorListener fail) {
            this.fail = fail;
            return this;
        }

        public NetRequester build() {
            return new NetRequester(context, this);
        }
    }
}
