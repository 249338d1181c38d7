// Stand-in for the maker's ad SDK: an ad source (network plug-in) that the SDK finds by class name and initialises.
package com.obraren.sceneadsdk.adcore.ad.source;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.core.SceneAdParams;

public abstract class AdSource {
    private boolean ready;

    public abstract void init(Context context, SceneAdParams sceneAdParams);

    public abstract String getSourceType();

    public abstract int getVersionCode();

    public abstract String getVersionName();

    protected void initSucceed() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }
}
