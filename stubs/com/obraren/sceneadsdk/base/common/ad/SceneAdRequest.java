// Stand-in for the maker's ad SDK: an ad request for one of the app's ad positions.
package com.obraren.sceneadsdk.base.common.ad;

public class SceneAdRequest {
    private final String adProductId;
    private String primaryParam;
    private String secondaryParam;

    public SceneAdRequest(String adProductId) {
        this.adProductId = adProductId;
    }

    public String getAdProductId() {
        return adProductId;
    }

    public void setPrimaryParam(String primaryParam) {
        this.primaryParam = primaryParam;
    }

    public void setSecondaryParam(String secondaryParam) {
        this.secondaryParam = secondaryParam;
    }

    public String getPrimaryParam() {
        return primaryParam;
    }

    public String getSecondaryParam() {
        return secondaryParam;
    }
}
