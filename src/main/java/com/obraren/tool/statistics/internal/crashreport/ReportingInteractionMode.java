package com.obraren.tool.statistics.internal.crashreport;

/**
 * 崩溃发生时与用户交互的方式
 */
public enum ReportingInteractionMode {
    /** 记录崩溃并在通知栏提示 */
    NOTIFICATION
}
