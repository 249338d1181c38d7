/*
 * Posts the web and HTTP user agent strings to an endpoint on NetUtils.getAltHost instead of the
 * default host. It does this by overriding getUrl to join the alternate host, the function name
 * and the path. Each agent is URL-encoded and added only when non-empty, so the body can be an
 * empty object.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;
import com.obraren.sceneadsdk.base.net.NetUtils;
import com.obraren.sceneadsdk.base.utils.device.Machine;

import java.net.URLEncoder;

import org.json.JSONObject;

public class UserAgentApi extends BaseNetRequest {

    public UserAgentApi(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return AppPrefs.getStringValue("");
    }

    @Override
    protected String getUrl(String url) {
        // Every url built by this client, including the one in reportUserAgent, goes to the
        // alternate host.
        return NetUtils.joinUrl(NetUtils.getAltHost(), getFunName(), url);
    }

    public void reportUserAgent(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String url = getUrl(AppPrefs.getStringValue(""));

        try {
            JSONObject jo = new JSONObject();
            String userAgentWeb = Machine.getUserAgentWeb();
            String userAgentHttp = Machine.getUserAgentHttp();
            if (!TextUtils.isEmpty(userAgentWeb)) {
                // Encoding turns spaces and slashes in the agent into percent escapes inside the
                // value.
                jo.put(AppPrefs.getStringValue(""), URLEncoder.encode(userAgentWeb));
            }

            if (!TextUtils.isEmpty(userAgentHttp)) {
                jo.put(AppPrefs.getStringValue(""), URLEncoder.encode(userAgentHttp));
            }

            requestBuilder()
                    .url(url)
                    .json(jo)
                    .success(successListener)
                    .fail(errorListener)
                    .method(Request.Method.POST)
                    .create()
                    .request();
        } catch (Exception e) {
            // Any exception here is printed, no request goes out and neither listener is called.
            e.printStackTrace();
        }

    }
}
