/*
 * Sends small reporting POSTs through the BaseNetRequest builder, which is built on Volley. Each
 * URL joins the report host, the segment from getFunName and an interface key. The user-agent
 * reports send the device's web and HTTP user-agent strings, URL-encoded, and the status reports
 * send a code and an optional message. Any exception thrown while the body or request is built is
 * printed, and in that case no listener is called.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;
import com.obraren.sceneadsdk.base.net.NetUrlUtils;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 上报用户代理等信息的网络请求。
 */
public class ReportRequest extends BaseNetRequest {

    public ReportRequest(Context context) {
        super(context);
    }

    /**
     * Supplies the path segment that getUrl places between the report host and the interface name,
     * read through an AppPrefs lookup.
     */
    @Override
    protected String getFunName() {
        return com.obraren.app.AppPrefs.getStringValue("");
    }

    @Override
    protected String getUrl(String interfaceName) {
        return NetUrlUtils.getUrl(NetUrlUtils.getReportHost(), getFunName(), interfaceName);
    }

    /**
     * Builds the same body as reportHttpUserAgent. The only difference is the key passed to
     * getUrl, and the caller's listeners receive the Volley outcome.
     */
    public void reportWebUserAgent(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(com.obraren.app.AppPrefs.getStringValue(""));

        try {
            JSONObject body = new JSONObject();
            String webUserAgent = Machine.getUserAgentWeb();
            String userAgentHttp = Machine.getUserAgentHttp();
            // TextUtils.isEmpty covers both null and "", so a missing user agent leaves its key
            // out of the body instead of sending an empty value.
            if (!TextUtils.isEmpty(webUserAgent)) {
                // URLEncoder.encode uses form encoding, so "Mozilla/5.0 (Linux)" is sent as
                // "Mozilla%2F5.0+%28Linux%29".
                body.put(com.obraren.app.AppPrefs.getStringValue(""), URLEncoder.encode(webUserAgent));
            }
            if (!TextUtils.isEmpty(userAgentHttp)) {
                body.put(com.obraren.app.AppPrefs.getStringValue(""), URLEncoder.encode(userAgentHttp));
            }

            requestBuilder()
                .url(url)
                .json(body)

                .success(listener)
                .fail(errorListener)
                .method(Request.Method.POST)
                .build()
                .request();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void reportHttpUserAgent(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(com.obraren.app.AppPrefs.getStringValue(""));

        try {
            JSONObject body = new JSONObject();
            String webUserAgent = Machine.getUserAgentWeb();
            String userAgentHttp = Machine.getUserAgentHttp();
            if (!TextUtils.isEmpty(webUserAgent)) {
                body.put(com.obraren.app.AppPrefs.getStringValue(""), URLEncoder.encode(webUserAgent));
            }

            if (!TextUtils.isEmpty(userAgentHttp)) {
                body.put(com.obraren.app.AppPrefs.getStringValue(""), URLEncoder.encode(userAgentHttp));
            }

            requestBuilder()
                .url(url)
                .json(body)

                .success(listener)
                .fail(errorListener)
                .method(Request.Method.POST)
                .build()
                .request();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fire-and-forget report: the outcome is only written to the debug log and is not passed back
     * to the caller.
     */
    public void reportStatus(int status) {
        String url = getUrl(com.obraren.app.AppPrefs.getStringValue(""));

        try {
            JSONObject body = new JSONObject();
            body.put(com.obraren.app.AppPrefs.getStringValue(""), status);

            requestBuilder()
                .url(url)
                .json(body)
                .success(res -> {
                    LogUtils.logd(com.obraren.app.AppPrefs.getStringValue(""), com.obraren.app.AppPrefs.getStringValue(""));
                })
                .fail(err -> {
                    LogUtils.logd(com.obraren.app.AppPrefs.getStringValue(""), com.obraren.app.AppPrefs.getStringValue("") + err.getMessage());
                })
                .method(Request.Method.POST)
                .build()
                .request();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportStatusMessage(int status, String msg) {
        String url = getUrl(com.obraren.app.AppPrefs.getStringValue(""));

        try {
            JSONObject body = new JSONObject();
            body.put(com.obraren.app.AppPrefs.getStringValue(""), status);
            // On Android, JSONObject.put with a null value removes the key, so a null msg sends
            // only the status.
            body.put(com.obraren.app.AppPrefs.getStringValue(""), msg);

            requestBuilder()
                .url(url)
                .json(body)
                .success(res -> {
                    LogUtils.logd(com.obraren.app.AppPrefs.getStringValue(""), com.obraren.app.AppPrefs.getStringValue("") + status + com.obraren.app.AppPrefs.getStringValue("") + msg + com.obraren.app.AppPrefs.getStringValue(""));
                })
                .fail(err -> {
                    LogUtils.logd(com.obraren.app.AppPrefs.getStringValue(""), com.obraren.app.AppPrefs.getStringValue("") + err.getMessage());
                })
                .method(Request.Method.POST)
                .build()
                .request();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
