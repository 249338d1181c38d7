/*
 * Singleton object that decides when to start an interstitial ad preload. Triggers come from the
 * stay timer ticking to zero and from every changeNum-th tab click; each trigger sets sceneType
 * and calls showAd. showAd requires a live, non-finishing attached Activity and at least openNum
 * attach calls. It also requires fewer than maxNum shows in the current UTC day and intervalTime
 * ms since the last show. A zero maxNum or openNum removes that limit, while a zero changeNum
 * turns the tab trigger off.
 */
package com.obraren.business.module.innerplaque

import android.app.Activity
import com.obraren.app.AppPrefs
import com.obraren.toolutil.log.Logger
import unnamed.AdConfig
import unnamed.AdWorkerFactory
import unnamed.WiFiConfigCache
import java.lang.ref.WeakReference

/**
 * 应用内插屏广告：按停留时长、切换tab次数触发，受每日上限和展示间隔限制
 */
object PlaqueAdManager {

    /**
     * 插屏触发场景
     */
    enum class SceneType(val scene: String) {
        /**
         * Each scene string is read from AppPrefs once, when the enum class initialises.
         */
        OPEN(AppPrefs.getStringValue("")),
        CHANGE_TAB(AppPrefs.getStringValue("")),
        STAY(AppPrefs.getStringValue(""))
    }

    val instance: PlaqueAdManager
        get() = this

    /**
     * Held weakly so the manager does not keep the Activity alive; showAd returns early once the
     * reference is cleared or collected.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var timer: PausableTimer? = null
    private var sceneType = SceneType.OPEN

    private var maxNum = 0
    private var changeNum = 0
    private var openNum = 0
    private var intervalTime = 0L
    private var stayTime = 0

    /**
     * Running counters: openCount only grows, tabClickCount resets after each tab trigger, and
     * showCount resets when the day number changes.
     */
    private var openCount = 0
    private var tabClickCount = 0
    private var showCount = 0
    private var showDay = 0L
    private var lastShowTime = 0L

    fun setMaxNum(maxNum: Int) {
        this.maxNum = maxNum
    }

    fun setChangeNum(changeNum: Int) {
        this.changeNum = changeNum
    }

    fun setOpenNum(openNum: Int) {
        this.openNum = openNum
    }

    fun setIntervalTime(intervalTime: Long) {
        this.intervalTime = intervalTime
    }

    fun setStayTime(stayTime: Int) {
        this.stayTime = stayTime
    }

    fun getInitialDelay(): Int = stayTime

    fun currentSceneType(): SceneType = sceneType

    // 绑定Activity，记一次打开
    fun attach(activity: Activity) {
        activityRef = WeakReference(activity)
        openCount++
    }

    // 拉取插屏配置与开关
    fun load() {
        WiFiConfigCache.getInstance().fetchCommonConfig(ConfigCallback())
        WiFiConfigCache.getInstance().fetchSwitchBean(SwitchCallback())
    }

    // 开始停留计时
    fun show() {
        timer?.cancel()
        // Cancels any earlier timer first, so repeated show calls leave at most one timer held
        // here.
        timer = PlaqueTimerProvider().start()
    }

    fun onTimerTick(time: Long) {
        // Only a tick carrying 0 triggers the stay scene; other values are ignored.
        if (time == 0L) {
            sceneType = SceneType.STAY
            showAd()
        }
    }

    fun onTabClick(index: Int) {
        tabClickCount++
        if (changeNum > 0 && tabClickCount >= changeNum) {
            // Reset before showAd, so a click that showAd's limits then block still consumes the
            // count; with changeNum 3, clicks 3, 6 and 9 each attempt a show.
            tabClickCount = 0
            sceneType = SceneType.CHANGE_TAB
            showAd()
        }
    }

    fun showAd() {
        val activity = activityRef?.get() ?: return
        if (activity.isFinishing) return
        // Gate on the attach count: with openNum 2, showing is blocked after the first attach and
        // allowed from the second one on.
        if (openNum > 0 && openCount < openNum) return
        val now = System.currentTimeMillis()
        // Day number since the epoch in UTC, so the daily count resets at UTC midnight, not local
        // midnight.
        val today = now / 86400000L
        if (today != showDay) {
            showDay = today
            showCount = 0
        }
        if (maxNum > 0 && showCount >= maxNum) return
        // A lastShowTime of 0 means never shown, so the first show skips the interval check.
        if (lastShowTime > 0 && now - lastShowTime < intervalTime) return
        // The count and timestamp are taken before the preload starts, so a load that fails still
        // counts toward maxNum and the interval.
        showCount++
        lastShowTime = now
        Logger.log(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + sceneType)
        val config = AdConfig.AdConfigBuilder()
            .setPositionId(AppPrefs.getStringValue(""))
            .setListener(PlaqueAdListener())
            .build()
        AdWorkerFactory().startPreload(activity, config)
    }

    /**
     * Drops the timer and the Activity only; the counters and limits remain, so a later attach
     * keeps counting from where it was.
     */
    fun release() {
        timer?.cancel()
        timer = null
        activityRef = null
    }
}
