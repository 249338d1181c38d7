// Stand-in for the maker's ad SDK: the debug panel's saved values (SharedPreferences of the SDK's application).
package com.obraren.sceneadsdk.debug;

import android.content.Context;
import android.content.SharedPreferences;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

public class DebugPrefs {
    private static DebugPrefs instance;
    private final SharedPreferences prefs;

    private DebugPrefs(Context context) {
        prefs = context.getSharedPreferences("sceneadsdk_debug", Context.MODE_PRIVATE);
    }

    public static synchronized DebugPrefs getInstance() {
        if (instance == null) {
            instance = new DebugPrefs(SceneAdSdk.getApplication());
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
