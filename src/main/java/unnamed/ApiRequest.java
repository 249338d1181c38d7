/*
 * Wraps a Volley JSON request built through the sdk's BaseNetRequest, adding verbose logging and a
 * second callback for a cached result. A Builder fills a BaseNetRequest.RequestBuilder plus two
 * listeners; the constructor passes the RequestBuilder to the base class. It also installs a
 * responseListener that calls cachedListener with the JSON last produced by transformJson, then
 * listener with the network result. createRequest builds an SdkJsonRequest whose callbacks go
 * through handleResponse and handleError, which log and then forward to the listeners held by the
 * base class.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;
import com.obraren.sceneadsdk.base.net.SdkJsonRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import com.obraren.app.AppPrefs;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApiRequest extends BaseNetRequest {

    private final Response.Listener<JSONObject> listener;

    private final Response.Listener<JSONObject> cachedListener;

    /**
     * Last result of transformJson; null until that method has run, and it is what cachedListener
     * receives.
     */
    private JSONObject response;

    protected ApiRequest(Builder builder) {
        super(builder.requestBuilder);
        this.listener = builder.listener;
        this.cachedListener = builder.cachedListener;

        // Replacing the base class's responseListener means each success passed on by
        // handleResponse reaches both callbacks in a fixed order: cachedListener first, then
        // listener.
        super.responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (cachedListener != null) {
                    cachedListener.onResponse(ApiRequest.this.response);
                }

                if (listener != null) {
                    listener.onResponse(response);
                }
            }
        };
    }

    @Override
    protected JSONObject transformJson() {
        // Stores the base result before returning it, so the responseListener set in the
        // constructor can hand it to cachedListener.
        return  response = super.transformJson();
    }

    @Override
    protected Request<?> createRequest(String method, JSONObject params) {
        // Both lambdas capture the method argument, so the logs in handleResponse and handleError
        // show which call they belong to.
        SdkJsonRequest request = new SdkJsonRequest(
                super.requestMethod, super.requestUrl,
                params,
                method,
                (object) -> handleResponse(method, object),
                (error) -> handleError(method, error),
                super.requestFlag);
        if (super.retryPolicy != null) {
            request.setRetryPolicy(super.retryPolicy);
        } else {
            // With no policy from the builder, Volley's DefaultRetryPolicy gets a 30000 ms initial
            // timeout, 0 retries and backoff multiplier 1.0, so the request is tried once and
            // fails after 30 seconds without an answer.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.f));
        }

        // Verbose log block whose tags and texts come from AppPrefs; it records method, URL, body
        // and the method argument.
        LogUtils.logv(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        LogUtils.logv(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        LogUtils.logv(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + super.requestMethod);
        LogUtils.logv(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + super.requestUrl);
        // A JSON array, when set, is logged in place of requestData; a null requestData logs as an
        // empty string.
        if (super.requestArray != null) {
            LogUtils.logv(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + super.requestArray.toString());
        } else {
            LogUtils.logv(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + (super.requestData != null ? super.requestData.toString() : ""));
        }
        LogUtils.logv(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + method);
        LogUtils.logv(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        return request;
    }

    /**
     * Logs the request and the error message, then passes the error unchanged to the base class's
     * errorListener if one is set; a null error logs an empty message.
     */
    private void handleError(String method, VolleyError error) {
        LogUtils.logv(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        LogUtils.logv(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        LogUtils.logv(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + super.requestMethod);
        LogUtils.logv(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + super.requestUrl);
        LogUtils.logv(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + (super.requestData != null ? super.requestData.toString() : ""));
        LogUtils.logv(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + method);
        LogUtils.logv(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + (error != null ? error.getMessage() : ""));
        LogUtils.logv(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));

        if (super.errorListener != null) {
            super.errorListener.onErrorResponse(error);
        }
    }

    /**
     * Logs the response, then calls responseListener, which the constructor sets, so both listener
     * callbacks run from here.
     */
    private void handleResponse(String method, JSONObject object) {
        LogUtils.logv(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        LogUtils.logv(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        LogUtils.logv(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + super.requestMethod);
        LogUtils.logv(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + super.requestUrl);
        LogUtils.logv(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + (super.requestData != null ? super.requestData.toString() : ""));
        LogUtils.logv(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + method);
        LogUtils.logv(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + (object != null ? object.toString() : ""));
        LogUtils.logv(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        if (super.responseListener != null) {
            super.responseListener.onResponse(object);
        }
    }

    /**
     * Collects settings for one ApiRequest, and each setter returns this for chaining. Request
     * settings go straight into the base RequestBuilder, while the two listeners are held here
     * until build.
     */
    public static class Builder {

        private final BaseNetRequest.RequestBuilder requestBuilder;

        private Response.Listener<JSONObject> listener;

        private Response.Listener<JSONObject> cachedListener;

        public Builder(Context context) {
            this.requestBuilder = BaseNetRequest.requestBuilder(context);
        }

        public Builder setErrorListener(Response.ErrorListener listener) {
            this.requestBuilder.errorListener(listener);
            return this;
        }

        public Builder setBody(JSONObject body) {
            this.requestBuilder.json(body);
            return this;
        }

        public Builder setArray(JSONArray request) {
            this.requestBuilder.jsonArray(request);
            return this;
        }

        public Builder setMethod(int method) {
            this.requestBuilder.method(method);
            return this;
        }

        public Builder setListener(Response.Listener<JSONObject> listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Package-private, so only code in this package can register the cached-result callback.
         */
        Builder setCachedListener(Response.Listener<JSONObject> cachedListener) {
            this.cachedListener = cachedListener;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.requestBuilder.timeout(timeout);
            return this;
        }

        public Builder setUrl(String url) {
            this.requestBuilder.url(url);
            return this;
        }

        public Builder setTag(String tag) {
            this.requestBuilder.tag(tag);
            return this;
        }

        public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            this.requestBuilder.retryPolicy(retryPolicy);
            return this;
        }

        /**
         * Each call creates a new ApiRequest that shares this builder's RequestBuilder.
         */
        public ApiRequest build() {
            return new ApiRequest(this);
        }
    }

}
