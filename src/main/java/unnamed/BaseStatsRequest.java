/*
 * Base for statistics requests that POST JSON events to a path each subclass supplies. Sending and
 * flushing go to a StatsUploadController created around this object. onResult performs the actual
 * POST, and newRequestBuilder routes cached responses back to that controller.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

abstract class BaseStatsRequest extends BaseNetRequest implements JsonCallback, EventSender {

    /**
     * One controller per request object, constructed with this instance as its argument.
     */
    private final StatsUploadController statsHelper = new StatsUploadController(this);

    /**
     * 构造函数
     *
     * @param context 安卓上下文对象
     */
    protected BaseStatsRequest(Context context) {
        super(context);
    }

    @Override
    public final void send(String userId, JSONObject jsonObject) {
        statsHelper.send(userId, jsonObject);
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        // Uses the request path as both tag and URL. The success and error listeners only log, so
        // nothing here retries a failed POST.
        newRequestBuilder()
                .setTag(getRequestPath())
                .setUrl(getRequestPath())
                .setBody(jsonObject)
                .setMethod(Request.Method.POST)
                .setListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtils.logd(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        LogUtils.logd(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + volleyError.getMessage());
                    }
                })
                .build()
                .request();
    }

    @Override
    protected final String getFunName() {
        return AppPrefs.getStringValue("");
    }

    protected abstract String getRequestPath();

    /**
     * Every builder made here carries a cached-response listener that passes responses to the
     * controller's handleResponse, so requests built through this method keep the controller
     * informed.
     */
    protected final ApiRequest.Builder newRequestBuilder() {
        return new ApiRequest.Builder(mContext)
                .setCachedListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        statsHelper.handleResponse(response);
                    }
                });
    }

    @Override
    public void flush() {
        statsHelper.flush();
    }
}
