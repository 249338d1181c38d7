// Stand-in for the maker's ad SDK: copies launch parameters into the Intent a page is started with.
package com.obraren.sceneadsdk.adcore.core.launch;

import android.content.Intent;

import org.json.JSONObject;

import java.util.Iterator;

public class LaunchParamsHelper {

    public static void putParams(Intent intent, JSONObject params) {
        if (intent == null || params == null) {
            return;
        }
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            intent.putExtra(key, params.optString(key));
        }
    }

    public static void putExtra(Intent intent, String key, String value) {
        if (intent != null) {
            intent.putExtra(key, value);
        }
    }
}
