/*
 * Thin POST client over BaseNetRequest for four endpoints, whose path parts are read from AppPrefs
 * into static fields when the class loads. Each method resolves its path with getNewUrl, attaches
 * a JSON body and hands the caller's listeners straight to the request builder. Results and errors
 * therefore reach the caller unchanged. reportEvent sends one object with four fields, fetchConfig
 * and fetchSwitches send no body, and reportParams sends an array of key/value objects.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SceneApiClient extends BaseNetRequest {

    /**
     * Read once at class initialisation, so later AppPrefs changes do not move these paths.
     */
    private static final String reportUrlPath = AppPrefs.getStringValue("");
    private static final String switchUrlPath = AppPrefs.getStringValue("");
    private static final String configUrlPath = AppPrefs.getStringValue("");
    private static final String paramsUrlPath = AppPrefs.getStringValue("");

    protected SceneApiClient(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return AppPrefs.getStringValue("");
    }

    public void reportEvent(String key, String action, String slot, String param, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppPrefs.getStringValue(""),key);
            jsonObject.put(AppPrefs.getStringValue(""),action);
            jsonObject.put(AppPrefs.getStringValue(""),slot);
            jsonObject.put(AppPrefs.getStringValue(""),param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBuilder()
                .url(getNewUrl(reportUrlPath))
                .json(jsonObject)
                .success(successListener)
                .fail(errorListener)
                .method(Request.Method.POST)
                .create()
                .request();
    }

    public void fetchConfig(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        requestBuilder()
                .url(getNewUrl(configUrlPath))
                .json(null)
                .success(successListener)
                .fail(errorListener)
                .method(Request.Method.POST)
                .create()
                .request();
    }

    public void fetchSwitches(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        requestBuilder()
                .url(getNewUrl(switchUrlPath))
                .json(null)
                .success(successListener)
                .fail(errorListener)
                .method(Request.Method.POST)
                .create()
                .request();
    }

    public void reportParams(Map<String, String> params, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        JSONArray jsonArray = new JSONArray();
        // Builds one object per map entry in the map's iteration order; an empty map sends an
        // empty array.
        for (Map.Entry<String, String> item : params.entrySet()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(AppPrefs.getStringValue(""), item.getKey());
                jsonObject.put(AppPrefs.getStringValue(""), item.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }

        requestBuilder()
                .url(getNewUrl(paramsUrlPath))
                .jsonArray(jsonArray)
                .success(successListener)
                .fail(errorListener)
                .method(Request.Method.POST)
                .create()
                .request();
    }
}
