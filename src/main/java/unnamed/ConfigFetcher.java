/*
 * Lazily creates one shared instance that requests a config object from the server and hands the
 * result to a RequestCallback. fetchConfig joins the base url from NetParams with a fixed path and
 * sends the request through NetRequest. It parses the JSON reply into ConfigData with fastjson. It
 * reports success, or the error message, through RequestCallbackHelper.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.installReminder.data.ConfigData;
import com.obraren.sceneadsdk.base.net.NetParams;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.RequestCallback;
import com.obraren.sceneadsdk.base.net.RequestCallbackHelper;

import org.json.JSONObject;

public class ConfigFetcher {

    private static final String configPath = AppPrefs.getStringValue("");
    private static volatile ConfigFetcher instance;

    /**
     * Uses double-checked locking on a volatile field; only the context passed on the first call
     * is used, and later ones are ignored.
     */
    public static ConfigFetcher getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigFetcher.class) {
                if (instance == null) {
                    instance = new ConfigFetcher(context);
                }
            }
        }
        return instance;
    }

    private final Context appContext;

    private ConfigFetcher(Context context) {
        // Holds the application context rather than the caller's context, so an Activity passed in
        // is not kept alive by the singleton.
        appContext = context.getApplicationContext();
    }

    public void fetchConfig(RequestCallback<ConfigData> callback) {
        String reqUrl = NetParams.getBaseUrl() + configPath;
        NetRequest.requestBuilder(appContext)
                .url(reqUrl)
                .success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The reply is turned back into a string so fastjson can map it onto
                        // ConfigData.
                        ConfigData data = JSON.parseObject(response.toString(), ConfigData.class);
                        RequestCallbackHelper.notifySuccess(callback, data);
                    }
                })
                .fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // getMessage can be null for a VolleyError, and that null is passed on
                        // unchanged as the failure message.
                        RequestCallbackHelper.notifyFail(callback, error.getMessage());
                    }
                })
                .method(0)
                .build()
                .request();
    }
}
