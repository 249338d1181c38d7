// Stand-in for the maker's ad SDK: the app's settings for the SDK (product id, Umeng keys, the SDK server's host).
package com.obraren.sceneadsdk.adcore.core;

public class SceneAdParams {
    private String prdId;
    private String appPackageName;
    private String netHost;
    private boolean supportGroupPackages;
    private Class<?> launchPageChecker;
    private boolean mob;

    public String getPrdId() {
        return prdId;
    }

    public void setPrdId(String prdId) {
        this.prdId = prdId;
    }

    /** The app's Umeng key and secret; the app gives none to the stand-in. */
    public String getUmAppKey() {
        return null;
    }

    public String getUmAppSecret() {
        return null;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    /** The app's class that checks the launch page before the SDK runs a launch action (none unless the app sets one). */
    public Class<?> getLaunchPageChecker() {
        return launchPageChecker;
    }

    public boolean isSupportGroupPackages() {
        return supportGroupPackages;
    }

    /** The host of the server that gives the ad-position list and takes the behaviours; default: system property sceneadsdk.host. */
    public String getNetHost() {
        return netHost != null ? netHost : System.getProperty("sceneadsdk.host");
    }

    public void setNetHost(String netHost) {
        this.netHost = netHost;
    }

    /** Whether the app uses Mob's wake-up (then Umeng wake-ups are not reported). */
    public boolean isMob() {
        return mob;
    }
}
