/*
 * Data holder for one app promoted in-app. It is filled through public fields and exposed through
 * getters as an InsideGuideDetail, and it also carries a local file path.
 */
package unnamed;

import com.obraren.sceneadsdk.base.services.function.insideguide.InsideGuideDetail;

/**
 * 站内导流的一个应用（配置下发）
 */
public class GuideAppInfo implements InsideGuideDetail {

    public String packageName;
    public String url;
    public String bannerUrl;
    public String content;
    public String cmd;
    public String extra;

    /**
     * Set only through setLocalPath and null until that is called.
     */
    private String localPath;

    public String getPackageName() {
        return packageName;
    }

    public String getUrl() {
        return url;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getContent() {
        return content;
    }

    public String getCmd() {
        return cmd;
    }

    public String getExtra() {
        return extra;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
