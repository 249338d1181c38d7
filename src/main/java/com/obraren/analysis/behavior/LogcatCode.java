/*
 * Log codes for ad behaviour, each described by its own constant name.
 */
package com.obraren.analysis.behavior;

/**
 * 广告行为日志类型
 */
public enum LogcatCode {
    NEW_USER_REWARD_VIDEO_SHOW,
    NEW_USER_REWARD_VIDEO_CLICK,
    CURRENT_ECPM,
    OVER_50ECPM_TIMES,
    OVER_50ECPM_AVERAGE,
    OVER_50ECPM_SUM,
    OVER_50ECPM_LIMIT,
    VIDEO_SHOW_TIMES;

    /**
     * Returns name(), so renaming a constant changes the logged text.
     */
    public String getDesc() {
        return name();
    }
}
