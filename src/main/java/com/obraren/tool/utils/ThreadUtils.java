/*
 * Forwards a delayed runnable unchanged to HandlerUtils.postDelayed.
 */
package com.obraren.tool.utils;

/**
 * 主线程延时执行
 */
public class ThreadUtils {

    public static void postDelayed(Runnable runnable, long delayMillis) {
        HandlerUtils.postDelayed(runnable, delayMillis);
    }
}
