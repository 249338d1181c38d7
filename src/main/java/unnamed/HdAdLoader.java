/*
 * Process-wide singleton that requests interactive ads and reports their page views. requestHdAd
 * passes a URL to HdAdRequester, reads one string field from the JSON response and parses it with
 * fastjson into an HdAdBean. A null bean or an empty jump protocol is treated as failure. Both
 * success and failure reach the listener through ThreadUtils3.post, not directly on the response
 * thread. reportUrl sends a GET through the shared NetRequestQueue and only logs the outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HdAdBean;
import com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HdAdData;
import com.obraren.sceneadsdk.base.net.NetRequestQueue;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

/**
 * 互动落版广告
 */
public class HdAdLoader {

    private static final String LOG_TAG = AppPrefs.getStringValue("");

    private Context appContext;

    private final HdAdRequester hdAdRequester;

    private volatile static HdAdLoader instance;

    private HdAdLoader(Context context) {
        // The singleton stores the application context, not the context the first caller passed
        // in.
        appContext = context.getApplicationContext();
        hdAdRequester = new HdAdRequester(appContext);
    }

    /**
     * Double-checked locking on the volatile field creates one instance; once it exists, the
     * context argument of later calls is ignored.
     */
    public static HdAdLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (HdAdLoader.class) {
                if (instance == null) {
                    instance = new HdAdLoader(context);
                }
            }
        }
        return instance;
    }

    /**
     * The message is logged even when there is no listener to notify.
     */
    private void notifyFail(final HdAdListener listener, final String message) {
        LogUtils.logi(null, message);
        if (listener == null) {
            return;
        }
        ThreadUtils3.post(new Runnable() {
            @Override
            public void run() {
                listener.onFail(message);
            }
        });
    }

    public void requestHdAd(String huDongUrl, final HdAdListener listener) {
        hdAdRequester.request(huDongUrl, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String dataStr = response.optString(AppPrefs.getStringValue(""));
                final HdAdBean bean = JSON.parseObject(dataStr, HdAdBean.class);
                // Covers parsing that yields no object, for example when the field is missing and
                // optString returns an empty string.
                if (bean == null) {
                    notifyFail(listener, AppPrefs.getStringValue(""));
                    return;
                }
                if (TextUtils.isEmpty(bean.getJumpProtocol())) {
                    notifyFail(listener, AppPrefs.getStringValue(""));
                    return;
                }

                // With no listener, a valid ad is parsed and then dropped.
                if (listener != null) {
                    ThreadUtils3.post(new Runnable() {
                        @Override
                        public void run() {
                            // HdAdData is built inside the posted task, so it is created on the
                            // same thread that receives onAdReady.
                            HdAdData data = new HdAdData(bean, listener);
                            listener.onAdReady(data);
                        }
                    });
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                notifyFail(listener, error.getMessage());
            }
        });
    }

    /**
     * 上报互动落版广告接口
     */
    public void reportUrl(String pvUrl) {
        // A null or empty URL returns at once, without a request or a log line.
        if (TextUtils.isEmpty(pvUrl)) {
            return;
        }

        // The GET carries an empty JSON body; success and error only write log lines and have no
        // effect on the caller.
        NetRequestQueue.getInstance(appContext).add(new JsonObjectRequest(Request.Method.GET, pvUrl, new JSONObject(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.logi(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.logi(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + error.getMessage());
            }
        }));
    }
}
