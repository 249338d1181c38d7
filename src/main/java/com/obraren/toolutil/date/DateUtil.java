/*
 * Formats the current moment as a yyyy-MM-dd string in the default time zone. The US locale keeps
 * the digits ASCII.
 */
package com.obraren.toolutil.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * 今天的日期 yyyy-MM-dd
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
