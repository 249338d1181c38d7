/*
 * Receives the common WiFi config result and copies its screen settings into PlaqueAdManager,
 * logging the config on success and only logging on failure.
 */
package com.obraren.business.module.innerplaque

import com.obraren.app.AppPrefs
import com.obraren.business.bean.WiFiCommonConfigBeans
import com.obraren.toolutil.log.Logger
import unnamed.WiFiConfigCache

/**
 * wifi通用配置接口回掉
 */
class ConfigCallback internal constructor() 
    : WiFiConfigCache.Callback2<WiFiCommonConfigBeans> {

    override fun onSuccess(bean: WiFiCommonConfigBeans) {
        val config = bean.appTableScreenConfig
        // Each count field is converted with toInt() and passed through unscaled, as is stayTime
        // below.
        PlaqueAdManager.setMaxNum(config.maxNum.toInt())
        PlaqueAdManager.setChangeNum(config.changeNum.toInt())
        PlaqueAdManager.setOpenNum(config.openNum.toInt())
        // intervalTime is converted to Long before multiplying by 1000, so 30 becomes 30000 with
        // no Int overflow for large values.
        PlaqueAdManager.setIntervalTime(config.intervalTime.toLong() * 1000)
        PlaqueAdManager.setStayTime(config.stayTime.toInt())
        Logger.log(AppPrefs.getStringValue(""),
            AppPrefs.getStringValue("") + config)
    }

    override fun onFailure() {
        Logger.log(AppPrefs.getStringValue(""), 
            AppPrefs.getStringValue(""))
    }
}
