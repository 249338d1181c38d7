// Stand-in for the maker's ad SDK: wraps request data with the SDK's common header.
package com.obraren.sceneadsdk.base.net;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class NetRequestUtils {
    public static JSONObject wrapData(JSONObject data) {
        JSONObject wrapped = new JSONObject();
        try {
            wrapped.put("phead", SceneAdSdk.getRequestHeader());
            wrapped.put("data", data);
        } catch (JSONException ignored) {
        }
        return wrapped;
    }
}
