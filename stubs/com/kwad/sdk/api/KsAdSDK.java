// Stand-in for the Kuaishou ad SDK: its entry point.
package com.kwad.sdk.api;

import android.content.Context;

/**
 * init only keeps the config and always returns true.
 */
public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static SdkConfig config;

    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        return true;
    }

    public static SdkConfig getConfig() {
        return config;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
