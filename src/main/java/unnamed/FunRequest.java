/*
 * Sends one POST whose JSON body carries the given state under a key read through AppPrefs, to a
 * URL built by BaseNetRequest.getUrl, and hands the JSON reply or the error to the caller's Volley
 * listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

public class FunRequest extends BaseNetRequest {

    private final String className = getClass().getSimpleName();

    FunRequest(Context context) {
        super(context);
    }

    void requestData(int state, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener){
        String url = getUrl(AppPrefs.getStringValue(""));
        try {
            JSONObject json = new JSONObject();
            json.put(AppPrefs.getStringValue(""), state);

            // Method 1 is Volley's POST.
            requestBuilder()
                    .url(url)
                    .json(json)
                    .success(listener)
                    .fail(errorListener).method(1).build().request();
        } catch (Exception e) {
            // Exceptions while building the body or the request are only logged, so neither
            // listener is called in that case.
            LogUtils.loge(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + e.getLocalizedMessage());
        }
    }

    @Override
    protected String getFunName() {
        return AppPrefs.getStringValue("");
    }

    /**
     * Exposes the context kept by BaseNetRequest.
     */
    public Context getContext(){
        return mContext;
    }
}
