/*
 * Provides two empty hooks that mark where Wi-Fi is set up and released.
 */
package com.obraren.business.wifi

/**
 * wifi打开和销毁时机的占位符
 */
object WifiPlaceholder {

    fun initWifi() {
    }

    fun releaseWifi() {
    }
}
