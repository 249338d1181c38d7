/*
 * Collects an event name and string parameters through chained calls, then sends them to
 * StatisticsTracker. The set-prefixed methods delegate to their shorter counterparts, and submit
 * delegates to send.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.statistics.StatisticsTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * 站内导流事件：链式填写后上报
 */
public class GuideEventBuilder {

    /**
     * Holds one value per key, so setting the same field again replaces the earlier value.
     */
    private final Map<String, String> params = new HashMap<>();

    private String event;

    public static GuideEventBuilder create() {
        return new GuideEventBuilder();
    }

    public GuideEventBuilder event(String event) {
        this.event = event;
        return this;
    }

    public GuideEventBuilder setEventType(String event) {
        return event(event);
    }

    public GuideEventBuilder packageName(String packageName) {
        params.put("package_name", packageName);
        return this;
    }

    public GuideEventBuilder setPackageName(String packageName) {
        return packageName(packageName);
    }

    public GuideEventBuilder guideType(String guideType) {
        params.put("guide_type", guideType);
        return this;
    }

    public GuideEventBuilder duration(int duration) {
        // Stored as text because the map holds only strings, so 15 becomes "15".
        params.put("duration", String.valueOf(duration));
        return this;
    }

    public GuideEventBuilder setPath(String path) {
        params.put("path", path);
        return this;
    }

    public void send() {
        // The same map is passed each time, so send can be called repeatedly and includes every
        // field set so far.
        StatisticsTracker.getInstance(SceneAdSdk.getApplication()).trackEvent(event, params);
    }

    public void submit() {
        send();
    }
}
