// Stand-in for the maker's ad SDK: the SDK facts added to each statistics row (product id, package, SDK version).
package com.obraren.sceneadsdk.base.utils;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONObject;

public class StatInfoUtils {
    public static String getInfo() {
        JSONObject info = SceneAdSdk.getRequestHeader();
        try {
            info.put("sdkVersion", SdkVersionUtils.getSdkVersion());
        } catch (Exception ignored) {
        }
        return info.toString();
    }
}
