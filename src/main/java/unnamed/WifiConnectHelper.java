/*
 * Checks whether the active network is WLAN and whether a WEP key is written in hex form.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * WLAN连接用到的判断
 */
public final class WifiConnectHelper {

    private WifiConnectHelper() {
    }

    /** 当前连着的是WLAN */
    public static boolean isWifiConnected(ConnectivityManager connectivityManager) {
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** WEP 密钥写成十六进制（10、26 或 58 位）时原样填入，否则要加引号 */
    public static boolean isValidWepKey(String wepKey) {
        // A null key takes length 0 and fails before matches runs. "0123456789" passes, while ten
        // non-hex letters fail.
        int length = wepKey == null ? 0 : wepKey.length();
        return (length == 10 || length == 26 || length == 58) && wepKey.matches("[0-9A-Fa-f]*");
    }
}
