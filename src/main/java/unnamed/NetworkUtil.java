/*
 * Answers connectivity questions from ConnectivityManager's active network and from WifiManager,
 * and logs WLAN connection steps under a fixed tag.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

/**
 * 网络与WLAN状态
 */
public class NetworkUtil {

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Mobile data or any other transport gives false, even while connected.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Reports whether the WLAN radio is on, not whether a network has been joined.
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    /**
     * WLAN连接过程的日志
     */
    public static void log(String msg) {
        // String.valueOf lets a null message be logged as the text null.
        Log.d("NetworkUtil", String.valueOf(msg));
    }

    private static NetworkInfo activeNetwork(Context context) {
        // A null context or a missing service yields null, and both callers read null as not
        // connected.
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
