/*
 * Builds a JSON header with the product id, device id, platform, OS version, model and app
 * version.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.device.Machine;

import org.json.JSONObject;

/**
 * 网页公共请求头：产品、设备与版本信息
 */
public class HeaderHelper {

    public static JSONObject getHeader(Context context) {
        JSONObject header = new JSONObject();
        // One try covers every put, so a failure, such as in the package lookup, stops filling
        // there. The fields already added are still returned.
        try {
            header.put("prdid", SceneAdSdk.getPrdid());
            header.put("deviceid", Machine.getDeviceAndroidId(context));
            header.put("platform", "android");
            header.put("sysVersion", Build.VERSION.RELEASE);
            header.put("phoneType", Build.MODEL);
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            header.put("versionName", info.versionName);
            // versionCode is the int field and is stored as a number, not as text.
            header.put("versionCode", info.versionCode);
        } catch (Exception ignored) {
        }
        return header;
    }
}
