// Stand-in for the maker's ad SDK: the SDK's own service (its application and settings).
package com.obraren.sceneadsdk.base.services;

import android.app.Application;

public interface IModuleSceneAdService {
    Application getApplication();

    boolean isDebug();

    boolean isDisableAndroidId();

    String getPrdId();

    /** 0: test server, otherwise the formal one */
    int getNetMode();
}
