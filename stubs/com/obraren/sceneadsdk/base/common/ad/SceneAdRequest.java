// Stand-in for the maker's ad SDK: an ad request for one of the app's ad positions.
package com.obraren.sceneadsdk.base.common.ad;

public class SceneAdRequest {
    private final String adProductId;

    public SceneAdRequest(String adProductId) {
        this.adProductId = adProductId;
    }

    public String getAdProductId() {
        return adProductId;
    }

    /** The request's path parameters, which the real SDK reports with the ad; the stand-in loads by position only. */
    public void setPrimaryParam(String primaryParam) {
    }

    public void setSecondaryParam(String secondaryParam) {
    }
}
