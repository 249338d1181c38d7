/*
 * Forwards user profile properties and the once flag, unchanged, to EventUploader.upload.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 用户属性上报，交给 EventUploader
 */
public class SensorsProfileHelper {

    public static void profileSet(JSONObject properties, boolean once) {
        EventUploader.upload(properties, once);
    }
}
