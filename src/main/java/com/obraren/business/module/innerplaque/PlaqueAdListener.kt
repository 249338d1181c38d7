/*
 * Reacts to interstitial ad lifecycle events: on show it tracks the event and updates persisted
 * counters and timestamps, while on show failure or close it only logs.
 */
package com.obraren.business.module.innerplaque

import com.obraren.app.AppPrefs
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener
import com.obraren.toolutil.date.DateUtil
import com.obraren.toolutil.log.Logger
import unnamed.AdShowTracker
import unnamed.SpUtil

/**
 * 插屏广告展示监听
 *
 */
class PlaqueAdListener internal constructor() : SimpleAdListener() {

    /**
     * super is called first in every override so the base listener's handling runs before this
     * class adds its own.
     */
    override fun onAdShowed() {
        super.onAdShowed()

        // The scene is read from PlaqueAdManager at the moment the ad shows, so it reflects
        // whichever scene type is current then.
        val scene = PlaqueAdManager.currentSceneType().scene

        // After logging, the show is tracked for this scene, the stored show count is read and
        // written back plus one, and the current time and today's date are stored as the last
        // show.
        Logger.log(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""))
        // 广告展示打点。
        AdShowTracker.trackAdShow(scene, AppPrefs.getStringValue(""))
        // 当前插全屏广告展示+1。
        SpUtil.getInstance().putInt(AppPrefs.getStringValue(""), 
            SpUtil.getInstance().getInt(AppPrefs.getStringValue("")) + 1)
        // 上次插全屏广告展示时间
        SpUtil.getInstance().putLong(AppPrefs.getStringValue(""), System.currentTimeMillis())
        // 上次插全屏广告展示日期
        SpUtil.getInstance().putString(AppPrefs.getStringValue(""), DateUtil.getToday())
    }

    override fun onAdShowFailed() {
        super.onAdShowFailed()
        Logger.log(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""))
    }

    override fun onAdClosed() {
        super.onAdClosed()
        Logger.log(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""))
    }
}
