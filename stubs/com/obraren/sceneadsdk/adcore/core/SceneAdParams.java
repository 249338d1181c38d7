// Stand-in for the maker's ad SDK: the app's settings for the SDK (product id, Umeng keys, the SDK server's host).
package com.obraren.sceneadsdk.adcore.core;

public class SceneAdParams {
    private String prdId;
    private String umAppKey;
    private String umAppSecret;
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

    public String getUmAppKey() {
        return umAppKey;
    }

    public void setUmAppKey(String umAppKey) {
        this.umAppKey = umAppKey;
    }

    public String getUmAppSecret() {
        return umAppSecret;
    }

    public void setUmAppSecret(String umAppSecret) {
        this.umAppSecret = umAppSecret;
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
