/*
 * Answers whether network use is possible under the connection policy that InfocAgent reports, by
 * asking ConnectivityManager about the active network or the Wi-Fi network.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络相关操作工具类
 */
public final class NetworkUtils2 {

    /**
     * 判断是否有网络连接
     *
     * @param context 安卓上下文对象
     */
    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
        // True only when an active network exists and is connected; a missing ConnectivityManager
        // counts as offline.
        return mNetworkInfo != null && mNetworkInfo.isConnected();
    }

    /**
     * 是否存在WIFI网络
     *
     * @param context 安卓上下文对象
     * @return 如果存在WIFI返回true, 否则返回false
     */
    private static boolean isWifiAvailable(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Asks only whether Wi-Fi is available, not whether it is connected or the active
            // network.
            NetworkInfo wifiNetInfo = cm != null ? cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) : null;
            if (wifiNetInfo != null) {
                return wifiNetInfo.isAvailable();
            }
            return false;
        }
        return false;
    }

    /**
     * 判断当前联网策略下是否可以联网<br>
     * 1. 允许所有网络连接 2. 只允许在WIFI下连接
     *
     * @param context 安卓上下文对象
     * @return 当前策略允许且对应网络可用时返回true，否则返回false
     */
    public static boolean isNetworkAllowed(Context context) {
        // All needs any connected network, ONLY_WIFI needs available Wi-Fi, and any other policy
        // value yields false.
        switch (InfocAgent.getPolicy()) {
            case All:// 总是允许联网
                if (isConnected(context)) {
                    return true;
                }
                break;
            case ONLY_WIFI:// 只允许使用Wifi连接
                if (isWifiAvailable(context)) {
                    return true;
                }
                break;
            default:
                break;
        }

        return false;
    }
}
