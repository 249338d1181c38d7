// Stand-in for the maker's ad SDK: takes the app's device-activation results and activated state, which the real SDK
// reports to its server; the stand-in logs them.
package com.obraren.sceneadsdk.deviceActivate;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class DeviceActivateManager {
    private static final DeviceActivateManager INSTANCE = new DeviceActivateManager();

    public static DeviceActivateManager getInstance() {
        return INSTANCE;
    }

    public void handleResult(int priority, String value) {
        LogUtils.logi("DeviceActivate", priority + " -> " + value);
    }

    public void setActivated(boolean activated) {
        LogUtils.logi("DeviceActivate", "activated: " + activated);
    }
}
