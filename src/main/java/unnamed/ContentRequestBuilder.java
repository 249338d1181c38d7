/*
 * Fluent builder for a ContentRequest: the method, URL, JSON body, listeners, retry policy and
 * priority go straight to a wrapped NetRequest builder, while headers are kept in this object's
 * own map. Each setter returns this so calls can be chained, and build() passes the whole builder
 * to a new ContentRequest.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.obraren.content.network.ContentRequest;
import com.obraren.sceneadsdk.base.net.NetRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ContentRequestBuilder {

    public final NetRequest.RequestBuilder netBuilder;
    /**
     * Null until the first addHeader call, and stays null if no header is ever added; readers of
     * this public field must allow for that.
     */
    public Map<String, String> headers;


    private ContentRequestBuilder(Context context) {
        netBuilder = NetRequest.requestBuilder(context);
    }

    public static ContentRequestBuilder create(Context context) {
        return new ContentRequestBuilder(context);
    }

    public ContentRequestBuilder setMethod(int method) {
        netBuilder.method(method);
        return this;
    }

    public ContentRequestBuilder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        netBuilder.retryPolicy(retryPolicy);
        return this;
    }

    public ContentRequestBuilder setErrorListener(Response.ErrorListener errorListener) {
        netBuilder.errorListener(errorListener);
        return this;
    }

    public ContentRequestBuilder setResponseListener(Response.Listener<JSONObject> responseListener) {
        netBuilder.successListener(responseListener);
        return this;
    }

    public ContentRequestBuilder setUrl(String url) {
        netBuilder.url(url);
        return this;
    }

    public ContentRequestBuilder addHeader(final String key, final String value) {
        if (headers == null) {
            headers = new HashMap<>();
        }
        // A repeated key replaces the value stored for it earlier.
        headers.put(key, value);
        return this;
    }

    public ContentRequestBuilder setArrayBody(JSONArray jsonArrayBody) {
        netBuilder.jsonArray(jsonArrayBody);
        return this;
    }

    public ContentRequestBuilder setJsonBody(JSONObject jsonBody) {
        netBuilder.json(jsonBody);
        return this;
    }

    /**
     * T is not fixed by the builder; the caller's target type picks it, and the same builder
     * instance is handed to the request.
     */
    public <T> ContentRequest<T> build() {
        return new ContentRequest<>(this);
    }

    public ContentRequestBuilder setPriority(int priority) {
        netBuilder.priority(priority);
        return this;
    }
}
