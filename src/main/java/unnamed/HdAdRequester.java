/*
 * Sends GET requests that return JSON through the shared Volley request queue and delivers the
 * results to the given listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.obraren.sceneadsdk.base.net.NetRequestQueue;

import org.json.JSONObject;

/**
 * 互动落版广告的接口请求
 */
public class HdAdRequester {
    private final Context context;

    public HdAdRequester(Context context) {
        this.context = context;
    }

    public void request(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The body is null because GET sends none. The queue is fetched with the Context held
        // since construction.
        NetRequestQueue.getInstance(context).add(new JsonObjectRequest(Request.Method.GET, url, null, listener, errorListener));
    }
}
