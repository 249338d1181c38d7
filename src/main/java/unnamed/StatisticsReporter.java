/*
 * Static helpers that build a JSONObject of properties and send it to Sensors analytics, either
 * through SensorsStatistics or through SensorsDataAPI directly. Property keys and event names come
 * from AppPrefs.getStringValue. The two duration methods share lastReportTime, so each one
 * measures the time since the previous call of either method. trackLaunch keeps a persisted launch
 * counter in ConfigRefresher. In every method a JSONException is printed and the event is not
 * sent.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.app.AppPrefs;
import com.obraren.tool.statistics.SensorsStatistics;
import com.obraren.tool.utils.ConfigRefresher;
import com.obraren.tool.utils.ToastUtils2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计上报
 */

public class StatisticsReporter {

    /**
     * Zero until the first duration report, then the wall-clock milliseconds of the latest one,
     * whichever of the two methods made it.
     */
    private static long lastReportTime;

    /**
     * 上报使用时长
     *
     * @param position 页面
     */
    public static void trackDuration(String position) {
        JSONObject jsonObject = new JSONObject();
        long duration = 0;
        try {
            // Whole seconds are found by integer division, so 2500 ms gives 2. The first report
            // always sends 0.
            duration = (lastReportTime > 0) ? (System.currentTimeMillis() - lastReportTime) / 1000 : 0;
            // The timestamp is updated before the JSON is built, so the next call measures from
            // here even if building the JSON fails.
            lastReportTime = System.currentTimeMillis();
            jsonObject.put(AppPrefs.getStringValue(""), position);
            jsonObject.put(AppPrefs.getStringValue(""), duration);
            SensorsStatistics.track(AppPrefs.getStringValue(""), jsonObject);
            // Shows the sent payload as a debug toast.
            ToastUtils2.showDebug(AppPrefs.getStringValue(""), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报使用时长
     *
     * @param position 页面
     */
    public static void trackDurationWithFlag(String position, boolean oldUser) {
        JSONObject jsonObject = new JSONObject();
        long duration = 0;
        try {
            // Same duration logic as trackDuration, using the same shared timestamp.
            duration = (lastReportTime > 0) ? (System.currentTimeMillis() - lastReportTime) / 1000 : 0;
            lastReportTime = System.currentTimeMillis();
            jsonObject.put(AppPrefs.getStringValue(""), position);
            // Adds the caller's old-user flag alongside the position and duration.
            jsonObject.put(AppPrefs.getStringValue(""), oldUser);
            jsonObject.put(AppPrefs.getStringValue(""), duration);
            SensorsStatistics.track(AppPrefs.getStringValue(""), jsonObject);
            ToastUtils2.showDebug(AppPrefs.getStringValue(""), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动事件
     */
    public static void trackLaunch() {
        int launch_count = ConfigRefresher.getInt(AppPrefs.getStringValue(""), 0);
        // Pre-increment stores the new total: a stored 0 becomes 1 on the first launch.
        ConfigRefresher.putInt(AppPrefs.getStringValue(""), ++launch_count);
        JSONObject jsonObject = new JSONObject();
        try {
            // The count is read back from ConfigRefresher rather than taken from launch_count, so
            // the stored value is what gets reported.
            int count = ConfigRefresher.getInt(AppPrefs.getStringValue(""), 0);
            jsonObject.put(AppPrefs.getStringValue(""), count);
            jsonObject.put(AppPrefs.getStringValue(""), ConfigPrefs.isFlagFromPrefs());
            SensorsDataAPI.sharedInstance().track(AppPrefs.getStringValue(""), jsonObject);
            ToastUtils2.showInfo(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + count + AppPrefs.getStringValue("") + ConfigPrefs.isFlagFromPrefs());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackSensorsEvent(String event, String adType, String adPosition) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppPrefs.getStringValue(""), event);
            jsonObject.put(AppPrefs.getStringValue(""), adType);
            jsonObject.put(AppPrefs.getStringValue(""), adPosition);
            // Each ad event also carries whether DailyFlags reports a new day.
            jsonObject.put(AppPrefs.getStringValue(""), DailyFlags.isNewDay());
            SensorsDataAPI.sharedInstance().track(AppPrefs.getStringValue(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackSensorsEventDefault(String event, String targetUrl) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The first two properties are fixed values from AppPrefs, not values passed in by the
            // caller.
            jsonObject.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
            jsonObject.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
            jsonObject.put(AppPrefs.getStringValue(""), event);
            jsonObject.put(AppPrefs.getStringValue(""), DailyFlags.isNewDay());
            jsonObject.put(AppPrefs.getStringValue(""), targetUrl);
            SensorsDataAPI.sharedInstance().track(AppPrefs.getStringValue(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void logStatistic(String position, String pkgName) {
        // The debug toast is shown before the JSON is built, so it still appears if building the
        // payload fails.
        ToastUtils2.showDebug(AppPrefs.getStringValue(""), position + AppPrefs.getStringValue("") + pkgName);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppPrefs.getStringValue(""), position);
            jsonObject.put(AppPrefs.getStringValue(""), pkgName);
            SensorsStatistics.track(AppPrefs.getStringValue(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
