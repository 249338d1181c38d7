// Stand-in for the maker's content SDK: its statistics events, handed to the ad SDK's statistics tracker.
package com.obraren.content.network.stat;

import com.obraren.content.model.ContentConfig;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.statistics.StatisticsTracker;

import java.util.HashMap;
import java.util.Map;

public final class ContentStatistics {

    private ContentStatistics() {
    }

    public static ContentStatisticsRequest newRequest(String eventName) {
        return new ContentStatisticsRequest(eventName);
    }

    public static final class ContentStatisticsRequest {
        private final String eventName;
        private final Map<String, Object> properties = new HashMap<>();
        private ContentConfig config;

        private ContentStatisticsRequest(String eventName) {
            this.eventName = eventName;
        }

        public ContentStatisticsRequest put(String key, Object value) {
            properties.put(key, value);
            return this;
        }

        public ContentStatisticsRequest config(ContentConfig config) {
            this.config = config;
            return this;
        }

        public void request23() {
            StatisticsTracker.getInstance(SceneAdSdk.getApplication()).trackEvent(eventName, properties);
        }
    }
}
