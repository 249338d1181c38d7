// Stand-in for the maker's ad SDK: one "download the app for a reward" task (status: 0 downloading, 1 installed,
// -1 failed, -2 paused).
package com.obraren.sceneadsdk.adcore.ad.reward_download.data;

public class DownloadTask extends RewardDownloadData {
    private final String id;
    private final String channel;
    private final String packageName;
    private final String appName;
    private int status;

    public DownloadTask(String id, String channel, String packageName, String appName) {
        this.id = id;
        this.channel = channel;
        this.packageName = packageName;
        this.appName = appName;
    }

    public String getId() {
        return id;
    }

    public String getChannel() {
        return channel;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
