// Stand-in for the maker's ad SDK: uploads one statistics event (name and properties) to its server.
package com.obraren.sceneadsdk.adcore.ad.controller;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

public class AdStatisticsController {
    private static AdStatisticsController instance;

    public static synchronized AdStatisticsController getInstance(Context context) {
        if (instance == null) {
            instance = new AdStatisticsController();
        }
        return instance;
    }

    public void uploadEvent(String eventName, JSONObject properties) {
        JSONObject body = new JSONObject();
        try {
            body.put("event", eventName);
            body.put("properties", properties);
        } catch (Exception ignored) {
        }
        SceneAdSdk.requestServer("/ad/stat", body.toString(), (result, error) -> {
            if (error != null) {
                LogUtils.logw("AdStatistics", "upload failed: " + error);
            }
        });
    }
}
