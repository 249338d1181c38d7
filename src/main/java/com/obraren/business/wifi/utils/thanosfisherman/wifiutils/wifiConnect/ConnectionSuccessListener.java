/*
 * A callback with one no-argument method for reporting a successful WLAN connection.
 */
package com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiConnect;

/**
 * WLAN连接成功的回调
 */
public interface ConnectionSuccessListener {
    void success();
}
