// Stand-in for the maker's ad SDK: gives its code the application context.
package com.obraren.sceneadsdk.base;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

public class BaseApplicationProxy {

    public static Context getContext() {
        return SceneAdSdk.getApplication();
    }
}
