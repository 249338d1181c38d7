/*
 * Sends an inapp_adshow analytics event through the SDK's shared instance, with a fixed ad_type
 * plus the caller's trigger and state.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AdShowTracker {

    public static void trackAdShow(String showBy, String showState){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ad_type", "插屏");
            jsonObject.put("show_by", showBy);
            jsonObject.put("show_state", showState);
            SensorsDataAPI.sharedInstance().track("inapp_adshow", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
