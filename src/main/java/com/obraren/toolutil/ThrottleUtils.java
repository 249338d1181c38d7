/*
 * Reports whether a call comes within one second of the last accepted call. One timestamp is
 * shared by all callers, and access is synchronized.
 */
package com.obraren.toolutil;

import android.os.SystemClock;

/**
 * 防止短时间内重复触发
 */
public class ThrottleUtils {

    private static final long INTERVAL = 1000L;

    private static long lastTime;

    /**
     * @return 距上次未超过间隔（应忽略这次）
     */
    public static synchronized boolean isThrottled() {
        long now = SystemClock.elapsedRealtime();
        // Rejected calls leave lastTime unchanged. For calls at 5000, 5600 and 6100 ms, 5600 is
        // throttled (600 < 1000) and 6100 passes (1100).
        if (lastTime != 0 && now - lastTime < INTERVAL) {
            return true;
        }
        lastTime = now;
        return false;
    }
}
