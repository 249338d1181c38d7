// Stand-in for the Mintegral (mbridge) SDK: one native ad's material (made from the unit id).
package com.mbridge.msdk.out;

public class Campaign {
    private final String appName;
    private final String appDesc;

    public Campaign(String appName, String appDesc) {
        this.appName = appName;
        this.appDesc = appDesc;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppDesc() {
        return appDesc;
    }
}
