// Stand-in for the maker's ad SDK: a loaded Hudong ad with the listener that hears its click and close.
package com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data;

public class HdAdData {
    private final HdAdBean bean;
    private final Object listener;

    public HdAdData(HdAdBean bean, Object listener) {
        this.bean = bean;
        this.listener = listener;
    }

    public HdAdBean getBean() {
        return bean;
    }
}
