/*
 * Collects SDK and host app identity fields into one shared static JSON object. buildSdkInfo fills
 * it and getSdkInfo returns that same object, so callers see an empty object until buildSdkInfo
 * has run.
 */
package unnamed;

import com.blankj.utilcode.util.AppUtils;

import org.json.JSONObject;

public class AppInfo {
    private static JSONObject sdkInfo = new JSONObject();

    public static JSONObject getSdkInfo() {
        return sdkInfo;
    }

    public static void buildSdkInfo() {
        // Any failure from AppUtils is swallowed, so fields put before the failure stay and the
        // later ones are missing.
        try {
            sdkInfo.put("sdk_version", "200");
            sdkInfo.put("sdk_version_name", "2.0.0_5.3.0");
            sdkInfo.put("app_name", AppUtils.getAppName());
            sdkInfo.put("app_version", AppUtils.getAppVersionCode() + "");
            sdkInfo.put("app_version_name", AppUtils.getAppVersionName());
            sdkInfo.put("package", AppUtils.getAppPackageName());
        } catch (Throwable e) {

        }
    }
}
