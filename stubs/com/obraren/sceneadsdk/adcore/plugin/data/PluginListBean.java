// Stand-in for the maker's ad SDK: one plugin entry of its plugin list (download URL).
package com.obraren.sceneadsdk.adcore.plugin.data;

public class PluginListBean {
    private String id;
    private String url;
    private String md5;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getMd5() {
        return md5;
    }
}
