/*
 * Maps the network type that NetworkUtils reports to a string looked up through AppPrefs, one
 * lookup per case.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.obraren.app.AppPrefs;

public class NetworkTypeHelper {

    public static String getNetworkName(Context context) {
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        switch (networkType) {
            case NETWORK_ETHERNET:
                return AppPrefs.getStringValue("");
            case NETWORK_WIFI:
                return AppPrefs.getStringValue("");
            case NETWORK_4G:
                return AppPrefs.getStringValue("");
            case NETWORK_3G:
                return AppPrefs.getStringValue("");
            case NETWORK_2G:
                return AppPrefs.getStringValue("");
            case NETWORK_UNKNOWN:
                return AppPrefs.getStringValue("");
            case NETWORK_NO:
                return AppPrefs.getStringValue("");
            // The default branch catches any enum value not listed above, so the switch returns on
            // every path.
            default:
                return AppPrefs.getStringValue("");
        }
    }
}
