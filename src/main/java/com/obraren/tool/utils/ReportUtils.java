/*
 * Static forwarders: report passes a category and action to the statistics tracker, and log passes
 * a tag and message to Logger.
 */
package com.obraren.tool.utils;

import com.obraren.tool.statistics.SensorsStatistics;
import com.obraren.toolutil.log.Logger;

/**
 * 打点：事件分类 + 动作
 */
public class ReportUtils {

    public static void report(String category, String action) {
        SensorsStatistics.trackSimpleEvent(category, action);
    }

    public static void log(String tag, String msg) {
        Logger.log(tag, msg);
    }
}
