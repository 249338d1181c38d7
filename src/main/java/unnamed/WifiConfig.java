/*
 * Holds a Wi-Fi network's SSID, BSSID, password and timeout, which fastjson maps to the JSON keys
 * given in @JSONField. toString joins labels from AppPrefs with these values.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.app.AppPrefs;

public class WifiConfig {

    @JSONField(name = "SSID")
    public String ssid;

    @JSONField(name = "BSSID")
    public String bssid;

    @JSONField(name = "password")
    public String password;

    /**
     * The timeout is in milliseconds, so the default is 30 seconds when the JSON omits it.
     */
    @JSONField(name = "timeOutMillis")
    public long timeOutMillis = 30000L;

    @Override
    public String toString() {
        return AppPrefs.getStringValue("") + ssid + "'" + AppPrefs.getStringValue("") + bssid + "'" + AppPrefs.getStringValue("") + password + "'" + AppPrefs.getStringValue("") + timeOutMillis + "}";
    }
}
