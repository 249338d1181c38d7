/*
 * Preference key names under which AdBehaviorTracker stores its over-50 eCPM count, two-day show
 * count, reporting deadline and reporting-enabled flag.
 */
package com.obraren.analysis;

/**
 * 广告展示统计的存储键
 */
public interface AdPrefKeys {

    interface ShowCountKeys {
        /** ecpm大于50 的次数 */
        String OVER_50ECPM_TIMES_KEY = "OVER_50ECPM_TIMES";

        String FIRST_TWO_DAYS_SHOW_TIMES_KEY = "FIRST_TWO_DAYS_SHOW_TIMES";

        String EMPTY_KEY = "";

        String LIMIT_SHOW_TIMESTAMP_KEY = "LIMIT_SHOW_TIMESTAMP";

        String SHOW_UPLOAD_AD_SHOW_TIMES_KEY = "SHOW_UPLOAD_AD_SHOW_TIMES";
    }
}
