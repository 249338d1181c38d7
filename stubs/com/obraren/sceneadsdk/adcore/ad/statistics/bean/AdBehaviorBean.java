// Stand-in for the maker's ad SDK: base of the beans sent as one "ad behaviour" statistics event.
package com.obraren.sceneadsdk.adcore.ad.statistics.bean;

public class AdBehaviorBean {
}
