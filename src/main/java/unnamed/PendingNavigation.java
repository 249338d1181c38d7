/*
 * Holds one pending route, a path with a c_2 subclass, and one pending CloseListener task in a
 * single shared instance. Each take method returns the stored value and clears it, so a value set
 * once is consumed by the first take and later takes return null until it is set again.
 */
package unnamed;

import android.util.Pair;

import com.obraren.sceneadsdk.base.common.c_2;

public class PendingNavigation {
    private CloseListener pendingTask;
    private Pair<String, Class<? extends c_2>> pendingRoute;

    /**
     * volatile makes the double-checked creation in getInstance publish a fully constructed
     * instance.
     */
    private static volatile PendingNavigation instance = null;

    public static PendingNavigation getInstance() {
        if (instance == null) {
            synchronized (PendingNavigation.class) {
                if (instance == null) {
                    instance = new PendingNavigation();
                }
            }
        }
        return instance;
    }

    public Pair<String, Class<? extends c_2>> takePendingRoute() {
        Pair<String, Class<? extends c_2>> route = pendingRoute;
        pendingRoute = null;
        return route;
    }

    public CloseListener takePendingTask() {
        CloseListener listener = pendingTask;
        pendingTask = null;
        return listener;
    }

    public void setPendingTask(CloseListener pendingTask) {
        this.pendingTask = pendingTask;
    }

    public void setPendingRoute(String path, Class<? extends c_2> fragmentClass) {
        this.pendingRoute = new Pair<>(path, fragmentClass);
    }
}
