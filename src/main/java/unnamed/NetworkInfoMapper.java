/*
 * Stateless function that casts its input to ConnectivityManager and returns
 * WifiConnectHelper.isWifiConnected for it; any other input type throws ClassCastException.
 */
package unnamed;

import android.net.ConnectivityManager;

public final class NetworkInfoMapper implements ComposableFunction {
    private NetworkInfoMapper(){}

    public static final NetworkInfoMapper INSTANCE = new NetworkInfoMapper();


    @Override
    public final Object apply(Object t) {
        ConnectivityManager connectivityManager = (ConnectivityManager) t;
        return WifiConnectHelper.isWifiConnected(connectivityManager);
    }
}
