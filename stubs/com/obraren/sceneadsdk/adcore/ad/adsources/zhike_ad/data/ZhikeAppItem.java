// Stand-in for the maker's ad SDK: an app that a zhike ad plan promotes (downloaded in batch).
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data;

public class ZhikeAppItem {
    private final String planId;
    private final String activityId;
    private final String debugId;
    private final String packageName;
    private final String downloadUrl;

    public ZhikeAppItem(String planId, String activityId, String debugId, String packageName, String downloadUrl) {
        this.planId = planId;
        this.activityId = activityId;
        this.debugId = debugId;
        this.packageName = packageName;
        this.downloadUrl = downloadUrl;
    }

    public String getPlanId() {
        return planId;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getDebugId() {
        return debugId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
