// Stand-in for the maker's ad SDK: a downloaded APK waiting to be installed (its package and file; the ad source,
// which the real SDK reports, is not kept).
package com.obraren.sceneadsdk.adcore.installReminder.data;

public class InstallAppData {
    private String packageName;
    private String filePath;

    public void setAdSource(String adSource) {
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
