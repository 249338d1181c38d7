// Stand-in for the maker's ad SDK: a loaded Hudong ad with the listener that hears its click and close (the stand-in
// shows no Hudong ad, so it keeps neither).
package com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data;

public class HdAdData {
    public HdAdData(HdAdBean bean, Object listener) {
    }
}
