// Stand-in for the maker's ad SDK: a plain GET whose answer is text, sent through the SDK's Volley queue.
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class StringNetRequest {
    private final Context context;
    private final String url;
    private final Response.Listener<String> success;
    private final Response.ErrorListener fail;

    private StringNetRequest(Builder builder) {
        this.context = builder.context;
        this.url = builder.url;
        this.success = builder.success;
        this.fail = builder.fail;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public void send() {
        NetRequestQueue.getInstance(context).add(new StringRequest(Request.Method.GET, url, success, fail));
    }

    public static class Builder {
        private final Context context;
        private String url;
        private Response.Listener<String> success;
        private Response.ErrorListener fail;

        Builder(Context context) {
            this.context = context;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder success(Response.Listener<String> success) {
            this.success = success;
            return this;
        }

        public Builder fail(Response.ErrorListener fail) {
            this.fail = fail;
            return this;
        }

        public StringNetRequest build() {
            return new StringNetRequest(this);
        }
    }
}
