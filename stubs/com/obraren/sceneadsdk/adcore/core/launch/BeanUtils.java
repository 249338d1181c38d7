// Stand-in for the maker's ad SDK: puts launch parameters into the Intent a page is started with (as LaunchParamsHelper).
package com.obraren.sceneadsdk.adcore.core.launch;

import android.content.Intent;

import org.json.JSONObject;

public class BeanUtils {

    public static void putJsonExtras(Intent intent, JSONObject params) {
        LaunchParamsHelper.putParams(intent, params);
    }

    public static void putLaunchExtra(Intent intent, String key, String value) {
        LaunchParamsHelper.putExtra(intent, key, value);
    }
}
