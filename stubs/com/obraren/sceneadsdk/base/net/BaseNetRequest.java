// Stand-in for the maker's ad SDK: base of its server requests. A subclass of an API names its function (getFunName) and
// builds requests with requestBuilder(); a built request sends its JSON body with Volley to the SDK server's host.
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseNetRequest {
    private static RequestQueue queue;

    protected Context mContext;
    protected String requestUrl;
    protected int requestMethod = Request.Method.POST;
    protected JSONObject requestData;
    protected JSONArray requestArray;
    protected Response.Listener<JSONObject> responseListener;
    protected Response.ErrorListener errorListener;
    protected RetryPolicy retryPolicy;
    protected boolean requestFlag;
    protected Object tag;
    /** the "code" of a successful answer of the SDK server */
    protected int successCode = 200;

    public BaseNetRequest(Context context) {
        this.mContext = context == null ? null : context.getApplicationContext();
    }

    protected BaseNetRequest(RequestBuilder builder) {
        this(builder.context);
        this.requestUrl = builder.url;
        this.requestMethod = builder.method;
        this.requestData = builder.json;
        this.requestArray = builder.jsonArray;
        this.responseListener = builder.success;
        this.errorListener = builder.fail;
        this.retryPolicy = builder.retryPolicy != null ? builder.retryPolicy
                : builder.timeout > 0 ? new DefaultRetryPolicy(builder.timeout, 0, 1f) : null;
        this.tag = builder.tag;
    }

    /** The API's function name: the first path segment of its URLs. */
    protected String getFunName() {
        return "";
    }

    protected String getUrl(String interfaceName) {
        return NetUtils.getHost() + "/" + getFunName() + "/" + interfaceName;
    }

    protected String getUrl(String funName, String interfaceName) {
        return NetUtils.getHost() + "/" + funName + "/" + interfaceName;
    }

    protected String getNewUrl(String path) {
        return NetUtils.getHost() + "/" + getFunName() + path;
    }

    /** The URL of a path on the SDK's statistics (sensors) host: the SDK server. */
    protected String getHostXmsensors(String path) {
        return NetUtils.getHost() + "/" + path;
    }

    protected RequestBuilder requestBuilder() {
        return new RequestBuilder(mContext);
    }

    public static RequestBuilder requestBuilder(Context context) {
        return new RequestBuilder(context);
    }

    /** The common header the SDK adds to every request. */
    protected String transformHearer(boolean isSign) throws JSONException {
        return SceneAdSdk.getRequestHeader().toString();
    }

    /** The body sent: the request data with the common header. */
    protected JSONObject transformJson() {
        JSONObject body = new JSONObject();
        try {
            if (requestData != null) {
                for (java.util.Iterator<String> keys = requestData.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    body.put(key, requestData.get(key));
                }
            }
            if (requestArray != null) {
                body.put("data", requestArray);
            }
            body.put("phead", new JSONObject(transformHearer(false)));
        } catch (JSONException ignored) {
        }
        return body;
    }

    protected Request<?> createRequest(String method, JSONObject params) {
        JsonObjectRequest request = new JsonObjectRequest(requestMethod, requestUrl,
                requestMethod == Request.Method.GET ? null : params,
                response -> {
                    if (responseListener != null) {
                        responseListener.onResponse(response);
                    }
                },
                error -> {
                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                });
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        request.setTag(tag);
        return request;
    }

    public void request() {
        synchronized (BaseNetRequest.class) {
            if (queue == null) {
                queue = Volley.newRequestQueue(mContext != null ? mContext : SceneAdSdk.getApplication());
            }
        }
        queue.add(createRequest(getClass().getSimpleName(), transformJson()));
    }

    public static class RequestBuilder {
        private final Context context;
        private String url;
        private int method = Request.Method.POST;
        private JSONObject json;
        private JSONArray jsonArray;
        private Response.Listener<JSONObject> success;
        private Response.ErrorListener fail;
        private RetryPolicy retryPolicy;
        private int timeout;
        private Object tag;

        public RequestBuilder(Context context) {
            this.context = context;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder method(int method) {
            this.method = method;
            return this;
        }

        public RequestBuilder json(JSONObject json) {
            this.json = json;
            return this;
        }

        public RequestBuilder requestData(JSONObject json) {
            return json(json);
        }

        public RequestBuilder jsonArray(JSONArray jsonArray) {
            this.jsonArray = jsonArray;
            return this;
        }

        public RequestBuilder success(Response.Listener<JSONObject> listener) {
            this.success = listener;
            return this;
        }

        public RequestBuilder successListener(Response.Listener<JSONObject> listener) {
            return success(listener);
        }

        /** Volley's priority of the request; this stand-in sends every request at the default one. */
        public RequestBuilder priority(int priority) {
            return this;
        }

        public RequestBuilder fail(Response.ErrorListener listener) {
            this.fail = listener;
            return this;
        }

        public RequestBuilder errorListener(Response.ErrorListener listener) {
            return fail(listener);
        }

        public RequestBuilder retryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public RequestBuilder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public RequestBuilder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public BaseNetRequest build() {
            return new BaseNetRequest(this);
        }

        public BaseNetRequest create() {
            return build();
        }
    }
}
