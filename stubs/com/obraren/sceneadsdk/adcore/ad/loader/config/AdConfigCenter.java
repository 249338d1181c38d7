// Stand-in for the maker's ad SDK: the state of its ad configuration (0 = none fetched, 1 = fetched).
package com.obraren.sceneadsdk.adcore.ad.loader.config;

public class AdConfigCenter {
    private static final AdConfigCenter INSTANCE = new AdConfigCenter();
    private int configState;

    public static AdConfigCenter getInstance() {
        return INSTANCE;
    }

    public int getConfigState() {
        return configState;
    }

    public void setConfigState(int configState) {
        this.configState = configState;
    }
}
