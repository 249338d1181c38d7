/*
 * A lazily created singleton that reports events named "zhike_plan" through StatisticsTracker. It
 * merges the caller's parameters with the plan, activity and debug ids.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.statistics.StatisticsTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * 知客广告计划的事件上报
 */
public class EventTracker {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile EventTracker instance;

    private final Context context;

    private EventTracker(Context context) {
        // Keeps the application Context rather than the one passed in. Later getInstance calls
        // ignore their context argument.
        this.context = context.getApplicationContext();
    }

    public static EventTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker(context);
                }
            }
        }
        return instance;
    }

    public void reportFailure(String planId, String activityId, String debugId, Map<String, Object> params) {
        // Copies params so the caller's map is untouched. The three ids then overwrite any keys
        // with the same names.
        Map<String, Object> event = new HashMap<>(params);
        event.put("plan_id", planId);
        event.put("activity_id", activityId);
        event.put("debug_id", debugId);
        StatisticsTracker.getInstance(context).trackEvent("zhike_plan", event);
    }
}
