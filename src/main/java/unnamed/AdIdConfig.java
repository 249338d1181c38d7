/*
 * Public static fields read from AppPrefs once, when the class is first initialized. Later
 * preference changes are not seen unless the fields are reassigned.
 */
package unnamed;

import com.obraren.app.AppPrefs;

/**
 * 广告与内容 SDK 的 id、免费 WiFi 开关（构建配置）
 */
public class AdIdConfig {

    public static boolean freeWifiEnabled = AppPrefs.isEnabled("");

    public static String ksAppId = AppPrefs.getStringValue("");

    public static String ksSceneId = AppPrefs.getStringValue("");

    public static String URL_PARAMS = AppPrefs.getStringValue("");
}
