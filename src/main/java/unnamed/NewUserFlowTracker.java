/*
 * Sends Sensors Data analytics events named NewUserFlow for the wallpaper settings step of the
 * new-user flow. Each event carries an activity_state property, and the events for leaving the
 * page add a set_wallpaper_result of set or not set. JSON errors are printed and swallowed rather
 * than passed to callers.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class NewUserFlowTracker {
    public static void trackEnterWallpaperSettings() {
        try {
            JSONObject properties = new JSONObject();
            properties.put("activity_state", "进入壁纸设置页");
            SensorsDataAPI.sharedInstance().track("NewUserFlow", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackWallpaperSettingsSet() {
        try {
            JSONObject properties = new JSONObject();
            properties.put("activity_state", "壁纸设置页面返回或设置完成返回");
            // Both leaving events use the same state text and differ only in this result value.
            properties.put("set_wallpaper_result", "设置");
            SensorsDataAPI.sharedInstance().track("NewUserFlow", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackWallpaperSettingsReturn() {
        try {
            JSONObject properties = new JSONObject();
            properties.put("activity_state", "壁纸设置页面返回或设置完成返回");
            properties.put("set_wallpaper_result", "未设置");
            SensorsDataAPI.sharedInstance().track("NewUserFlow", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
