// Stand-in for the Mintegral (mbridge) SDK: one native ad's material (made from the unit id).
package com.mbridge.msdk.out;

public class Campaign {
    private final String appName;

    /** appDesc: not used by this stand-in */
    public Campaign(String appName, String appDesc) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }
}
