/*
 * A process-wide dispatcher that offers each ad action, together with its AdWorker, to registered
 * handlers in the order they were added. It stops at the first handler that returns true.
 */
package unnamed;

import com.obraren.analysis.behavior.AdAction;
import com.obraren.sceneadsdk.adcore.core.AdWorker;

import java.util.ArrayList;
import java.util.List;

public class AdActionDispatcher {
    private static AdActionDispatcher instance;
    private final List<AdActionHandler> listeners = new ArrayList<>();

    public static AdActionDispatcher getInstance() {
        if (instance == null) {
            instance = new AdActionDispatcher();
        }
        return instance;
    }

    /**
     * Returns this so registrations can be chained; the same handler added twice is asked twice.
     */
    public AdActionDispatcher addListener(AdActionHandler handler) {
        listeners.add(handler);
        return this;
    }

    public void clearListeners() {
        if (listeners.size() > 0) {
            listeners.clear();
        }
    }

    public void dispatchAction(AdAction action, AdWorker adWorker) {
        for (AdActionHandler listener : listeners) {
            if (listener.handle(action, adWorker)) {
                // 事件被拦截了，不再继续往下传递
                break;
            }
        }
    }
}
