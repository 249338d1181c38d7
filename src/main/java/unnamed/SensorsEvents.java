/*
 * Sends fixed analytics events through the shared SensorsDataAPI instance. Each method builds a
 * one-property JSONObject and tracks it under ButtonClick, PopClick, PopShow or ButtonShow. The
 * methods differ only in event name, property key and chosen value, and none keeps state. A
 * JSONException from put is printed, and that event is then not sent.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsEvents {
    /**
     * ButtonClick keyed by Button_Name.
     */
    public static void trackButtonClick() {
        try {
            JSONObject properties = new JSONObject();
            properties.put("Button_Name", "");
            SensorsDataAPI.sharedInstance().track("ButtonClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * isBtn selects which pop_button_element value is sent with PopClick.
     */
    public static void trackPopClick(boolean isBtn) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("pop_button_element", isBtn ? "" : "");
            SensorsDataAPI.sharedInstance().track("PopClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same event and key as trackButtonClick.
     */
    public static void trackButtonClickDefault() {
        try {
            JSONObject properties = new JSONObject();
            properties.put("Button_Name", "");
            SensorsDataAPI.sharedInstance().track("ButtonClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * PopClick with a single fixed pop_button_element value.
     */
    public static void trackPopClickDefault() {
        try {
            JSONObject properties = new JSONObject();
            properties.put("pop_button_element", "");
            SensorsDataAPI.sharedInstance().track("PopClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape as trackPopClick; isBtn selects the value.
     */
    public static void trackPopClickToggle(boolean isBtn) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("pop_button_element", isBtn ? "" : "");
            SensorsDataAPI.sharedInstance().track("PopClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * PopClick with a fixed value, like trackPopClickDefault.
     */
    public static void trackPopClickFallback() {
        try {
            JSONObject properties = new JSONObject();
            properties.put("pop_button_element", "");
            SensorsDataAPI.sharedInstance().track("PopClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * PopShow keyed by pop_title.
     */
    public static void trackPopShow() {
        try {
            JSONObject properties = new JSONObject();
            properties.put("pop_title", "");
            SensorsDataAPI.sharedInstance().track("PopShow", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * ButtonShow uses the key Button_title, unlike the Button_Name used for clicks.
     */
    public static void trackButtonShow() {
        try {
            JSONObject properties = new JSONObject();
            properties.put("Button_title", "");
            SensorsDataAPI.sharedInstance().track("ButtonShow", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * true sends the second animation title, false the first, both as the pop_title of PopShow.
     */
    public static void trackPopShowToggle(boolean isBtn) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("pop_title", isBtn ? "信号增强中动画2" : "信号增强中动画");
            SensorsDataAPI.sharedInstance().track("PopShow", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * isBtn chooses the pop_title value for PopShow.
     */
    public static void trackPopShowVariant(boolean isBtn) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("pop_title", isBtn ? "" : "");
            SensorsDataAPI.sharedInstance().track("PopShow", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
