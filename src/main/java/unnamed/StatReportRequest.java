/*
 * Sends POST requests with JSON bodies through the BaseNetRequest builder, to a URL built by
 * getUrl from two AppPrefs strings. postStatRecord builds a five-field body from the client,
 * position, source and channel arguments. postJson sends a body the caller has already built.
 * Responses and failures go to the Volley listeners passed in.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class StatReportRequest extends BaseNetRequest {

    /**
     * Used only as the log tag when building a stat body fails.
     */
    private final String logTag = AppPrefs.getStringValue("");

    /**
     * Protected, so only subclasses or classes in this package can create instances.
     */
    protected StatReportRequest(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return AppPrefs.getStringValue("");
    }

    protected void postStatRecord(int clientId, String positionType, String positionId,
                               String adSource, String distributionChannelId,
                               Response.Listener<JSONObject> loadSuccessListener, Response.ErrorListener loadFailListener) {
        String url = getUrl(AppPrefs.getStringValue(""),
                AppPrefs.getStringValue(""));

        // If building the body throws a JSONException, the error is logged and no request is sent,
        // so neither listener is called.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(AppPrefs.getStringValue(""), clientId);
            jsonObject.put(AppPrefs.getStringValue(""), positionType);
            jsonObject.put(AppPrefs.getStringValue(""), positionId);
            jsonObject.put(AppPrefs.getStringValue(""), adSource);
            jsonObject.put(AppPrefs.getStringValue(""), distributionChannelId);

            requestBuilder().url(url)
                    .json(jsonObject)
                    .success(loadSuccessListener)
                    .fail(loadFailListener)
                    .method(Request.Method.POST)
                    .build()
                    .request();

        } catch (JSONException e) {
            LogUtils.loge(logTag, e);
            e.printStackTrace();
        }

    }

    protected void postJson(@NonNull JSONObject requestData, Response.Listener<JSONObject> loadSuccessListener, Response.ErrorListener loadFailListener) {
        String url = getUrl(AppPrefs.getStringValue(""),
                AppPrefs.getStringValue(""));

        requestBuilder().url(url)
                .json(requestData)
                .success(loadSuccessListener)
                .fail(loadFailListener)
                .method(Request.Method.POST)
                .build()
                .request();
    }
}
