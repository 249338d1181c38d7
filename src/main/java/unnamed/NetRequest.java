/*
 * Sends a JSON POST through OkHttp, using the settings held by BaseNetRequest, and reports the
 * result through Volley-style listeners. execute builds the request, with its body from
 * transformJson and an Authorization header carrying the header JSON, and enqueues it. The
 * callback then routes to handleResponse or deliverError. A reply whose code equals successCode
 * passes its data object to the response listener. Any other code, an unparseable body or a
 * transport error becomes a VolleyError for the error listener. cancel stops the call and drops
 * both listeners, so late callbacks reach no one.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.obraren.content.ContentLog;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;
import com.obraren.sceneadsdk.base.net.StarbabaServerError;
import com.obraren.sceneadsdk.base.utils.DataUtils;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json请求
 */
public final class NetRequest extends BaseNetRequest {

    /** 网络访问实例 */
    private Call call;

    /** 请求数据 */
    private ContentRequestBuilder requestParams;

    /**
     * netBuilder configures the base class; requestParams is kept for the extra headers merged in
     * transformHearer.
     */
    public NetRequest(ContentRequestBuilder requestParams) {
        super(requestParams.netBuilder);
        this.requestParams = requestParams;
    }

    /**
     * 请求失败
     */
    public static void notifyFailure(NetRequest response, Exception e) {
        // Static entry points that the OkHttp callback in execute uses to reach the private
        // handlers.
        response.deliverError(e);
    }

    /**
     * 请求成功
     */
    public static void notifyResponse(NetRequest response, Response resp) throws IOException {
        response.handleResponse(resp);
    }

    /**
     * 接口返回错误
     */
    private void deliverError(Exception e) {
        // The listener is read once into a local, so a concurrent cancel that clears the field
        // between the check and the call cannot cause a null call.
        ErrorListener listener = errorListener;
        if (listener == null) {
            return;
        }
        // When NetErrorUtils returns null, the error is dropped without notifying anyone.
        VolleyError error = NetErrorUtils.toServerError(e);
        if (error != null) {
            listener.onErrorResponse(error);
        }
    }

    /**
     * 处理返回
     */
    private void handleResponse(Response resp) throws IOException {
        ResponseBody body = resp.body();
        // A missing body is reported as a NullPointerException carrying a short message instead of
        // being parsed.
        if (body == null) {
            deliverError(new NullPointerException("\u65e0\u54cd\u5e94\u4f53"));
            return;
        }
        // Reads the whole body into memory; an IOException here propagates out of onResponse.
        String res = DataUtils.bytesToString(body.bytes());

        try {
            JSONObject orgData = new JSONObject(res);
            JSONObject dataObj = null;
            // optInt yields 0 when code is missing or not numeric, so such a reply counts as
            // success only if successCode is 0.
            int errCode = orgData.optInt("code");
            if (errCode == successCode) {
                // When data is absent, the listener receives null.
                dataObj = orgData.optJSONObject("data");

                Listener<JSONObject> listener = responseListener;
                if (listener != null) {
                    listener.onResponse(dataObj);
                }
            } else {
                // A non-success reply becomes a StarbabaServerError carrying the server's code and
                // msg.
                String errorMsg = orgData.optString("msg");
                StarbabaServerError e = new StarbabaServerError();
                e.setErrorCode(errCode);
                e.setMessage(errorMsg);
                deliverError(e);
            }
        } catch (JSONException e) {
            deliverError(e);
        }
    }

    /** 创建请求body */
    private RequestBody buildBody() {
        RequestBody dataBody =
            RequestBody.create(MediaType.parse("application/json"), transformJson().toString());
        return dataBody;
    }

    /** 创建请求头 */
    private Headers buildHeaders() {
        String headersJson = null;
        try {
            // Passes false as isSign. If building the header JSON fails, the error is logged and
            // the request goes out with no headers.
            headersJson = transformHearer(false);
        } catch (JSONException e) {
            ContentLog.e("NetRequest_OkHttp", e);
        }
        if (headersJson == null || headersJson.isEmpty()) {
            return Headers.of();
        }

        // The whole header JSON string is sent as a single Authorization header value.
        Headers headers = new Headers.Builder().add("Authorization", headersJson).build();
        return headers;
    }

    /**
     * 创建请求
     */
    private Request buildRequest() {
        Request request = new Request.Builder().url(requestUrl).post(buildBody()).headers(buildHeaders()).build();
        return request;
    }

    /**
     * 关闭请求
     */
    public final void cancel() {
        // call is cleared only if it was still live; the listeners are cleared in every case.
        Call tmpCall = call;
        if (tmpCall != null && !tmpCall.isCanceled()) {
            call.cancel();
            call = null;
        }
        errorListener = null;
        responseListener = null;
    }

    public void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    public void setResponseListener(Listener<JSONObject> listener) {
        this.responseListener = listener;
    }

    public final void execute() {
        // Each execute builds a fresh Request and Call, replacing the one that cancel acts on.
        call = OkHttpClientProvider.getClient().newCall(buildRequest());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                notifyFailure(NetRequest.this, exception);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Responses arriving after cancel are dropped here. Failures skip this check, but
                // deliverError finds no listener once cancel has cleared it.
                if (call.isCanceled()) {
                    return;
                }
                notifyResponse(NetRequest.this, response);
            }
        });
    }

    @Override
    public String transformHearer(boolean isSign) throws JSONException {
        String headJson = super.transformHearer(isSign);

        Map<String, String> headers = requestParams.headers;
        // An empty base header JSON or no extra headers returns the base string unchanged.
        if (TextUtils.isEmpty(headJson) || headers == null) {
            return headJson;
        }

        JSONObject json = new JSONObject(headJson);
        Set<String> keys = headers.keySet();
        // Extras are added only under keys the base JSON lacks, so base values win on duplicates:
        // base {"a":1} plus extras a=2, b=3 gives {"a":1,"b":"3"}.
        for (String key : keys) {
            if (!json.has(key)) {
                json.put(key, headers.get(key));
            }
        }
        return json.toString();
    }

    @Override
    public JSONObject transformJson() {
        return super.transformJson();
    }

}
