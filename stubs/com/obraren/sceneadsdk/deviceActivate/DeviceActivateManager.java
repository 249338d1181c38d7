// Stand-in for the maker's ad SDK: collects the app's device-activation results (priority -> latest value) and the
// activated state, which the real SDK reports to its server.
package com.obraren.sceneadsdk.deviceActivate;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class DeviceActivateManager {
    private static final DeviceActivateManager INSTANCE = new DeviceActivateManager();
    private final Map<Integer, String> results = new HashMap<>();
    private boolean activated;

    public static DeviceActivateManager getInstance() {
        return INSTANCE;
    }

    public synchronized void handleResult(int priority, String value) {
        LogUtils.logi("DeviceActivate", priority + " -> " + value);
        results.put(priority, value);
    }

    public synchronized String getResult(int priority) {
        return results.get(priority);
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public boolean isActivated() {
        return activated;
    }
}
