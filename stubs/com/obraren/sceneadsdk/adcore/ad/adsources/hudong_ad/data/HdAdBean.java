// Stand-in for the maker's ad SDK: one Hudong (interactive) ad as its server describes it.
package com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data;

public class HdAdBean {
    private String jumpProtocol;

    public String getJumpProtocol() {
        return jumpProtocol;
    }

    public void setJumpProtocol(String jumpProtocol) {
        this.jumpProtocol = jumpProtocol;
    }
}
