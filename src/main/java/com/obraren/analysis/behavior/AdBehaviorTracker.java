/*
 * Counts ad shows and high-eCPM shows inside a reporting window, persists the counters in
 * preferences and sends each update through SceneAdSdk.triggerBehavior; it also forwards ad
 * actions to a dispatcher whose listeners initSdk registers. Counters sit in static fields loaded
 * lazily from preferences, with -1 meaning not yet loaded. The counting methods are synchronized
 * and each first calls isOverLimit, which fixes and stores the deadline on its first call and,
 * once the deadline passes, stores a flag that stops all later counting. The reward-video methods
 * act only for position 1616.
 */
package com.obraren.analysis.behavior;

import android.util.Log;

import com.obraren.analysis.AdPrefKeys;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.tool.utils.CheckUtils;
import com.obraren.tool.utils.PrefsUtils;
import com.obraren.tool.utils.ToastUtils2;
import com.obraren.toolutil.date.DateUtils;

import unnamed.AdActionDispatcher;
import unnamed.AdActionLogger;
import unnamed.AdShowEcpmReporter;
import unnamed.SplashEcpmReporter;

/**
 * 广告行为
 */
public class AdBehaviorTracker {

    //前两天内，广告展示时上报累计展示次数
    //展示时的 eCPM >= 50 时，上报展示次数（最多 5 次）和 eCPM 均值
    //eCPM 均值 = 满足条件的 eCPM 总值 / 满足条件的展示次数（总值只存储不上报）

    private static int ecpmShowCount = -1;
    /**
     * Shows counted so far in the window; -1 until read from preferences on the first
     * recordVideoShow.
     */
    private static int firstTwoDaysShowCount = -1;
    /**
     * Running sum of qualifying eCPM values, kept only to compute the average; -1.0 means the
     * stored total has not been read yet.
     */
    private static double ecpmTotal = -1.0d;
    /**
     * Deadline in epoch milliseconds; -1 until isOverLimit reads it from preferences or creates
     * it.
     */
    private static long limitTimestamp = -1;

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile AdBehaviorTracker instance = null;

    public static AdBehaviorTracker getInstance() {
        if (instance == null) {
            synchronized (AdBehaviorTracker.class) {
                if (instance == null) {
                    instance = new AdBehaviorTracker();
                    // Registers the dispatcher listeners inside the class lock, once for the
                    // single instance created.
                    initSdk();
                }
            }
        }
        return instance;
    }

    private static void initSdk() {
        AdActionDispatcher.getInstance().clearListeners();
        AdActionDispatcher.getInstance()
                .addListener(new SplashEcpmReporter())
                .addListener(new AdActionLogger())
                .addListener(new AdShowEcpmReporter());
        initialized = true;
    }

    /**
     * Set to true by initSdk; onAdAction checks it and registers the listeners itself if they are
     * not in place yet.
     */
    private static boolean initialized = false;

    // 超过上报期限（首次记录当天零点起两天）后不再上报
    private synchronized boolean isOverLimit()
    {
        // The stored flag defaults to true; once isOverLimit writes false, this first test ends
        // every later check without reading the deadline.
        if(!PrefsUtils.getBoolean(AdPrefKeys.ShowCountKeys.SHOW_UPLOAD_AD_SHOW_TIMES_KEY, true))
        {
            logEvent(LogcatCode.OVER_50ECPM_LIMIT, "true");
            return true;
        }
        if(limitTimestamp == -1)
        {
            limitTimestamp = PrefsUtils.getLong(AdPrefKeys.ShowCountKeys.LIMIT_SHOW_TIMESTAMP_KEY, -1L);
            if(limitTimestamp == -1)
            {
                // Deadline is the start of the current day plus 172,800,000 ms. Example: a first
                // check at 15:00 gives midnight two days later, a 33-hour window; depending on the
                // hour the window runs from just over 24 to 48 hours.
                limitTimestamp = DateUtils.getStartOfDay(System.currentTimeMillis()) + 2 * 86400 * 1000L;
                PrefsUtils.putLong(AdPrefKeys.ShowCountKeys.LIMIT_SHOW_TIMESTAMP_KEY, limitTimestamp);
            }
        }
        if(System.currentTimeMillis() >= limitTimestamp)
        {
            // Stores the expiry so the flag test above answers every later call, even after a
            // restart.
            PrefsUtils.putBoolean(AdPrefKeys.ShowCountKeys.SHOW_UPLOAD_AD_SHOW_TIMES_KEY, false);
            logEvent(LogcatCode.OVER_50ECPM_LIMIT, "true");
            return true;
        }
        return false;
    }

    private void logEvent(LogcatCode code, String log)
    {
        // When CheckUtils.isDebug() is false the message goes to Log.e; otherwise a toast is
        // chosen by code, and a code with no case shows nothing.
        if (!CheckUtils.isDebug()) {
            Log.e(String.format(
                    AdPrefKeys.ShowCountKeys.EMPTY_KEY,
                    AdPrefKeys.ShowCountKeys.EMPTY_KEY,
                    code.getDesc()), log);
        } else {
            switch (code) {
                case NEW_USER_REWARD_VIDEO_SHOW:
                    ToastUtils2.show("新手激励视频展示次数上报：1");
                    break;
                case NEW_USER_REWARD_VIDEO_CLICK:
                    ToastUtils2.show("新手激励视频点击次数上报:1");
                    break;
                case CURRENT_ECPM:
                    ToastUtils2.show(AdPrefKeys.ShowCountKeys.EMPTY_KEY + log);
                    break;
                case OVER_50ECPM_TIMES:
                    ToastUtils2.show(AdPrefKeys.ShowCountKeys.EMPTY_KEY + log);
                    break;
                case OVER_50ECPM_AVERAGE:
                    ToastUtils2.show(AdPrefKeys.ShowCountKeys.EMPTY_KEY + log);
                    break;
                case OVER_50ECPM_SUM:
                    ToastUtils2.show(AdPrefKeys.ShowCountKeys.EMPTY_KEY + log);
                    break;
                case OVER_50ECPM_LIMIT:
                    ToastUtils2.show(AdPrefKeys.ShowCountKeys.EMPTY_KEY + log);
                    break;
                case VIDEO_SHOW_TIMES:
                    ToastUtils2.show("当前累计广告展示次数为：" + log);
                    break;
                default:
                    break;
            }
        }
    }

    private static final String EMPTY_TAG = AdPrefKeys.ShowCountKeys.EMPTY_KEY;

    public synchronized void recordVideoShow() {
        if (isOverLimit()) {
            return;
        }

        // Read from preferences only on the first show after the process starts; later calls use
        // the in-memory count.
        if (firstTwoDaysShowCount == -1) {
            firstTwoDaysShowCount = PrefsUtils.getInt(AdPrefKeys.ShowCountKeys.FIRST_TWO_DAYS_SHOW_TIMES_KEY);
        }
        // Example: a stored count of 3 makes this show report 4 and then store 4.
        firstTwoDaysShowCount++;
        logEvent(LogcatCode.VIDEO_SHOW_TIMES, String.valueOf(firstTwoDaysShowCount));
        SceneAdSdk.triggerBehavior(BehaviorIds.FIRST_TWO_DAYS_SHOW, String.valueOf(firstTwoDaysShowCount));
        PrefsUtils.putInt(AdPrefKeys.ShowCountKeys.FIRST_TWO_DAYS_SHOW_TIMES_KEY, firstTwoDaysShowCount);
    }

    public synchronized void onAdAction(AdAction adAction, AdWorker adWorker) {
        // Actions from a worker without ad info are dropped before the listeners are registered or
        // called.
        if (adWorker.getAdInfo() == null) {
            return;
        }
        if (!initialized) {
            initSdk();
        }
        AdActionDispatcher.getInstance().dispatchAction(adAction, adWorker);
    }

    public void onRewardVideoClick(AdWorker adWorker) {
        // Compared by string equality against the position that AppConfig.REWARD_VIDEO_POSITION
        // also holds.
        if (!"1616".equals(adWorker.getPosition())) {
            return;
        }
        // 新手激励视频点击次数上报：1
        logEvent(LogcatCode.NEW_USER_REWARD_VIDEO_CLICK, "1");
        // Click and show both send BehaviorFlags.SHOWN as the behaviour value.
        SceneAdSdk.triggerBehavior(BehaviorIds.REWARD_VIDEO_CLICK, BehaviorFlags.SHOWN);
    }

    public void onRewardVideoShow(AdWorker adWorker) {
        if (!"1616".equals(adWorker.getPosition())) {
            return;
        }
        // 新手激励视频展示次数上报：1
        logEvent(LogcatCode.NEW_USER_REWARD_VIDEO_SHOW, BehaviorFlags.SHOWN);
        SceneAdSdk.triggerBehavior(BehaviorIds.REWARD_VIDEO_SHOW, BehaviorFlags.SHOWN);
    }

    public synchronized void recordEcpm(double ecpm, String position) {
        if (isOverLimit()) {
            return;
        }
        logEvent(LogcatCode.CURRENT_ECPM, String.format("position_%s：%s", position, ecpm));
        // Every eCPM inside the window is logged before this filter, but only values of 50 or more
        // are counted.
        if (ecpm < 50) {
            return;
        }
        if (ecpmShowCount == -1) {
            ecpmShowCount = PrefsUtils.getInt(AdPrefKeys.ShowCountKeys.OVER_50ECPM_TIMES_KEY);
        }
        // At most five qualifying shows are counted; later high eCPM values are ignored even
        // within the window.
        if (ecpmShowCount >= 5) {
            return;
        }
        if (ecpmTotal == -1.0d) {
            ecpmTotal = PrefsUtils.getDouble(AdPrefKeys.ShowCountKeys.EMPTY_KEY);
        }
        ecpmShowCount++;
        // Adds this eCPM to the running total and divides by the new count. Example: a stored
        // total of 120 over 2 shows plus an eCPM of 90 gives count 3, total 210, average 70.
        double averageEcpm = (ecpmTotal += ecpm) / ecpmShowCount;
        logEvent(LogcatCode.OVER_50ECPM_TIMES, String.valueOf(ecpmShowCount));
        logEvent(LogcatCode.OVER_50ECPM_AVERAGE, String.valueOf(averageEcpm));
        logEvent(LogcatCode.OVER_50ECPM_SUM, String.valueOf(ecpmTotal));
        // Count and average are reported to the SDK; the total is only logged and stored.
        SceneAdSdk.triggerBehavior(BehaviorIds.ECPM_TIMES_OVER_50, String.valueOf(ecpmShowCount));
        SceneAdSdk.triggerBehavior(BehaviorIds.ECPM_AVERAGE, String.valueOf(averageEcpm));
        PrefsUtils.putInt(AdPrefKeys.ShowCountKeys.OVER_50ECPM_TIMES_KEY, ecpmShowCount);
        PrefsUtils.putDouble(AdPrefKeys.ShowCountKeys.EMPTY_KEY, ecpmTotal);
    }

}
