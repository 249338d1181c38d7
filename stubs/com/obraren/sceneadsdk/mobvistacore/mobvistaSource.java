// Stand-in for the maker's ad SDK (its Mintegral/Mobvista module): the Mintegral ad source; the SDK names it
// "mobvistaSource". Its app id is the one the SDK was given for Mintegral (none here).
package com.obraren.sceneadsdk.mobvistacore;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;

public class mobvistaSource extends AdSource {
    private String appId = "";

    @Override
    public void init(Context context, SceneAdParams sceneAdParams) {
        initSucceed();
    }

    public String getAppId() {
        return appId;
    }

    @Override
    public String getSourceType() {
        return "Mobvista";
    }

    @Override
    public int getVersionCode() {
        return 1;
    }

    @Override
    public String getVersionName() {
        return "1.0";
    }
}
