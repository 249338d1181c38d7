/*
 * Records whether a wallpaper is set as the is_set_wallpaper profile property through
 * SensorsProfileHelper; a JSONException is only printed.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 壁纸上报工具
 */

public class WallpaperReporter {

    public static void reportWallpaperSet(boolean isSet) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("is_set_wallpaper", isSet);
            SensorsProfileHelper.profileSet(jsonObject, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
