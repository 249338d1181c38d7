/*
 * Sends a GET request for configuration through the base network request builder, to a URL that
 * getUrl forms from a path read from AppPrefs. Success and failure go straight to the caller's
 * Volley listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

public class ConfigRequest extends BaseNetRequest {
    private static final String TAG = AppPrefs.getStringValue("");

    protected ConfigRequest(Context context) {
        super(context);
    }

    void fetchConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(AppPrefs.getStringValue(""));
        try {
            // An empty JSON object is passed to the builder as the request body.
            JSONObject requestJson = new JSONObject();

            requestBuilder()
                    .url(url)
                    .json(requestJson)
                    .success(listener)
                    .fail(errorListener)
                    .method(Request.Method.GET)
                    .build()
                    .request();
        } catch (Exception e) {
            // An exception while building or sending is only logged, and then neither listener is
            // called.
            LogUtils.loge(TAG, e);
        }
    }

    @Override
    protected String getFunName() {
        return AppPrefs.getStringValue("");
    }
}
