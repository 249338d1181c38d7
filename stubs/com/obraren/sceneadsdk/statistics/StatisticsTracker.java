// Stand-in for the maker's ad SDK: the app's statistics events; each is uploaded to the SDK server.
package com.obraren.sceneadsdk.statistics;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.controller.AdStatisticsController;

import org.json.JSONObject;

import java.util.Map;

public class StatisticsTracker {
    private static StatisticsTracker instance;
    private final Context context;

    private StatisticsTracker(Context context) {
        this.context = context;
    }

    public static synchronized StatisticsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new StatisticsTracker(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    public void report(String eventName, JSONObject properties) {
        AdStatisticsController.getInstance(context).uploadEvent(eventName, properties);
    }

    public void trackEvent(String eventName, Map<String, ?> properties) {
        report(eventName, new JSONObject(properties));
    }

    public void trackEvent(String eventName, JSONObject properties) {
        report(eventName, properties);
    }

    public void track(String eventName, Map<String, ?> properties) {
        trackEvent(eventName, properties);
    }
}
