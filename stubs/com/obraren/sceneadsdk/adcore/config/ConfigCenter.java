// Stand-in for the maker's ad SDK: its server-given settings; no location service here, so the city is unknown ("").
package com.obraren.sceneadsdk.adcore.config;

import android.content.Context;

public class ConfigCenter {
    private static ConfigCenter instance;
    private String city = "";

    public static synchronized ConfigCenter getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigCenter();
        }
        return instance;
    }

    public String getCity() {
        return city;
    }
}
