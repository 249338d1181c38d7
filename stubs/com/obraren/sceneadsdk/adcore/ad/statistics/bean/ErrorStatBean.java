// Stand-in for the maker's ad SDK: a statistics event telling that a stored ad configuration could not be read.
package com.obraren.sceneadsdk.adcore.ad.statistics.bean;

public class ErrorStatBean extends AdBehaviorBean {
    public String positionId;
    public String content;
    public String errorMsg;
}
