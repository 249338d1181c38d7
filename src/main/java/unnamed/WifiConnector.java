package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Wifi连接操作接口
 */

public interface WifiConnector {

    void start();

    /**
     * 可添加超时时间选项的连接方式构建接口
     */
    interface ConnectBuilder {
        /**
         * 设置连接超时时间
         * @param timeout
         * @return 当前构建器
         */
        @NonNull
        ConnectBuilder setTimeout(long timeout);

        /**
         * 连接wifi
         * @param callback
         * @return Wifi连接操作
         */
        @NonNull
        WifiConnector connect(@Nullable com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener callback);

    }

    /**
     * 可添加超时时间选项的连接方式构建接口(Api 21以上)
     */
    interface ApiConnectBuilder {
        /**
         * 设置连接超时时间
         * @param timeout
         * @return 当前构建器
         */
        @NonNull
        ApiConnectBuilder setTimeout(long timeout);

        /**
         * 以API 21+的方式连接Wi-Fi
         * @param onConnectionResult
         * @return Wifi连接操作
         */
        @RequiresApi(api = 21)
        @NonNull
        WifiConnector startWithOptions(@Nullable ConnectOptions onConnectionResult);


    }

    /**
     * 可操作WifiManager的接口
     */
    interface WifiManagerActions {

        /**
         * Wi-Fi是否开启
         * @return
         */
        boolean isEnabled();

        /**
         *
         * 删除Wi-Fi
         * @param ssid
         * @param callBack
         */
        void removeNetwork(@NonNull String ssid, @NonNull com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiRemove.a callBack);
        /**
         * 释放回收Wifi扫描连接
         */
        void release();

        /**
         * In general Disconnects the current Wi-Fi network from client device
         */
        void disconnect();

        /**
         * Disconnects from specific SSID or BSSID if available
         *
         * @param wifi      the SSID associated with the network to disconnect from
         * @param onResults finally results of the disconnection runnable success:true fail:false
         */
        @Deprecated
        void disconnectFrom(@NonNull String wifi, @NonNull com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiDisconnect.a onResults);

        /**
         * Disconnects from all Wi-Fi networks
         *
         * @param onWifiDisabled result callback
         */
        void disconnectAll(@NonNull com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiDisconnect.a onWifiDisabled);

        /**
         * 设置Wi-Fi状态变化监听
         */
        void addStateListener(com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiState.b wifiStateInfo);

        /**
         * Scans the wifi and returns found results
         *
         * @param onResults finally returns the scan results all at once
         * @return the Wi-Fi operation
         */
        @NonNull
        WifiConnector scan(@Nullable com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiScan.a onResults);

        /**
         * Checks if a Wi-Fi network has been saved and has existing configuration
         *
         * @param wifi the SSID of the network to check against
         * @return true if there is existing configuration
         */
        boolean isNetworkSaved(@NonNull String wifi);


        /**
         * Connects to a Wifi network. <p>
         */
        @NonNull
        ConnectBuilder connectWithKey(@NonNull final String ssid, @NonNull String bssid);


        /**
         * Connects to a Wifi network with the given connect parameter. <p>
         */
        @NonNull
        ConnectBuilder connectWith(@NonNull String ssid, @Nullable com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiConnect.d config);


        /**
         * Asynchronously connects to a Wifi network for secure connection. <p>
         */
        @NonNull
        ConnectBuilder connectSecured(@NonNull final String ssid, @NonNull String pwd, @NonNull String security);


        /**
         * Connects to a Wifi network using API 21+ method
         *
         * @param ssid the network SSID you wish to connect to
         * @return the api connect builder
         */
        @NonNull
        @RequiresApi(api = 21)
        ApiConnectBuilder connectWithSuggestion(@NonNull final String ssid, @NonNull String password);

        /**
         * 重置
         */
        void reset();
    }
}
