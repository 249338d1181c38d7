/*
 * Writes a JSON object of properties to the Sensors Analytics user profile, either always or only
 * when a property has no value yet.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * 把上报的属性写进神策的用户属性
 */
public class EventUploader {

    /**
     * @param properties 属性
     * @param once       true 时只在属性还没有值时写入
     */
    public static void upload(JSONObject properties, boolean once) {
        if (once) {
            SensorsDataAPI.sharedInstance().profileSetOnce(properties);
        } else {
            SensorsDataAPI.sharedInstance().profileSet(properties);
        }
    }
}
