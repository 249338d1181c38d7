// Stand-in for the maker's ad SDK: helpers for the statistics' device fields.
package com.obraren.sceneadsdk.sensorsdata;

import android.content.pm.PackageInfo;
import android.view.Surface;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONObject;

import java.util.Iterator;

public class StatisticsDataAUtils {

    public static int getHostVersionCode() {
        try {
            PackageInfo info = SceneAdSdk.getApplication().getPackageManager()
                    .getPackageInfo(SceneAdSdk.getApplication().getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return -1;
        }
    }

    /** The natural (portrait) width of the screen whatever its rotation. */
    public static int getScreenWidth(int rotation, int width, int height) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270 ? height : width;
    }

    public static int getScreenHeight(int rotation, int width, int height) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270 ? width : height;
    }

    /** Copies every property of source into dest. */
    public static void copyProperties(JSONObject source, JSONObject dest) throws org.json.JSONException {
        if (source == null) {
            return;
        }
        for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
            String key = keys.next();
            dest.put(key, source.get(key));
        }
    }

    public static String getManufacturer() {
        return android.os.Build.MANUFACTURER;
    }
}
