package com.obraren.business.wifi.state;

/**
 * WiFi的几种状态
 */
public enum IWiFiState {
    /** WLAN未开启 */
    NO_OPEN_WIFI,
    /** WLAN已开启，没有定位权限 */
    OPEN_WIFI_WITHOUT_LOCATION,
    /** WLAN已开启，附近没有WiFi */
    OPEN_WIFI_WITHOUT_WIFI_INFO,
    /** WLAN已开启并已连接 */
    OPEN_WIFI_WITH_LINK,
    /** WLAN已开启，未连接 */
    OPEN_WIFI_WITHOUT_LINK
}
