/*
 * An eagerly created singleton whose one action forwards a rescan request to
 * WiFiController.refresh.
 */
package com.obraren.business.wifi

/**
 * WiFi 管理：重新扫描交给 WiFiController
 */
class WiFiManagement private constructor() {

    fun retryPendingScan() {
        WiFiController.getInstance().refresh()
    }

    companion object {
        private val instance = WiFiManagement()

        fun getInstance(): WiFiManagement = instance
    }
}
