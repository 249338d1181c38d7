// Stand-in for the maker's ad SDK: adds a launch action's content to the Intent of the page it opens.
package com.obraren.sceneadsdk.adcore.core.launch;

import android.content.Intent;

import org.json.JSONObject;

public class LaunchIntentHelper {

    public static void applyExtras(Intent intent, JSONObject content) {
        LaunchParamsHelper.putParams(intent, content);
    }

    public static void putStringExtra(Intent intent, String key, String value) {
        LaunchParamsHelper.putExtra(intent, key, value);
    }
}
