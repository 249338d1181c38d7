// Stand-in for the maker's ad SDK: its core manager, giving the app's SDK settings.
package com.obraren.sceneadsdk.adcore.core;

public class AdCoreManager {
    private static final AdCoreManager INSTANCE = new AdCoreManager();

    public static AdCoreManager getInstance() {
        return INSTANCE;
    }

    public SceneAdParams getSdkParams() {
        SceneAdParams params = SceneAdSdk.getParams();
        return params != null ? params : new SceneAdParams();
    }
}
