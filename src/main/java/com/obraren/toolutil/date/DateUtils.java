/*
 * Returns the epoch millis for midnight at the start of the day containing the given time, in the
 * default time zone. It does this by zeroing the hour, minute, second and millisecond fields of a
 * Calendar.
 */
package com.obraren.toolutil.date;

import java.util.Calendar;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * 当天零点的时间戳
     */
    public static long getStartOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
