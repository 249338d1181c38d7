// Stand-in for the maker's ad SDK: the state of its ad configuration (0 = none fetched; the stand-in fetches none).
package com.obraren.sceneadsdk.adcore.ad.loader.config;

public class AdConfigCenter {
    private static final AdConfigCenter INSTANCE = new AdConfigCenter();

    public static AdConfigCenter getInstance() {
        return INSTANCE;
    }

    public int getConfigState() {
        return 0;
    }
}
