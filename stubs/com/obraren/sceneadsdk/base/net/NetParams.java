// Stand-in for the maker's ad SDK: its server's base URL and the common header of its requests.
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONObject;

public class NetParams {

    public static String getBaseUrl() {
        return NetUtils.getHost() + "/";
    }

    public static JSONObject getCommonHeader(Context context) {
        return SceneAdSdk.getRequestHeader();
    }
}
