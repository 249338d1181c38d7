// Stand-in for the maker's ad SDK debug settings: values kept in memory.
package com.obraren.sceneadsdk.debug;

import java.util.HashMap;
import java.util.Map;

public class SceneAdDebug {
    private static final SceneAdDebug instance = new SceneAdDebug();
    private final Map<String, String> values = new HashMap<>();

    public static SceneAdDebug getInstance() {
        return instance;
    }

    public void setValue(String key, String value) {
        values.put(key, value);
    }

    public String getValue(String key, String defaultValue) {
        String value = values.get(key);
        return value == null ? defaultValue : value;
    }
}
