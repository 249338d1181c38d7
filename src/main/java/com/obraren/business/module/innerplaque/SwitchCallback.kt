/*
 * Handles the WiFi switch response: when its appTableScreen equals a stored preference value, it
 * persists a true flag and asks PlaqueAdManager to show an ad, and failures are only logged.
 */
package com.obraren.business.module.innerplaque

import com.obraren.app.AppPrefs
import com.obraren.business.bean.WiFiSwitchBean
import com.obraren.toolutil.log.Logger
import unnamed.SpUtil
import unnamed.WiFiConfigCache

/**
 * wifi开关接口回调
 */
class SwitchCallback internal constructor() : WiFiConfigCache.Callback2<WiFiSwitchBean> {

    override fun onSuccess(bean: WiFiSwitchBean) {
        // 开关匹配时记录状态并展示广告
        if (AppPrefs.getStringValue("") == bean.appTableScreen) {
            // The flag is written before showAd runs, so it stays set whatever showAd then does.
            SpUtil.getInstance().putBoolean(AppPrefs.getStringValue(""), true)
            PlaqueAdManager.showAd()
        }
    }

    override fun onFailure() {
        Logger.log(AppPrefs.getStringValue(""), 
            AppPrefs.getStringValue(""))
    }
}
