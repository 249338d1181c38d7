/*
 * Abstract click listener that passes a click to onDelayClick only when it is not a repeat tap on
 * the same view within one second. Every click, filtered or not, is still reported to the Sensors
 * Data auto-track helper.
 */
package com.obraren.business.tab;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 快速点击事件过滤
 */
public abstract class DelayClickListener implements View.OnClickListener {
    private static final long CLICK_INTERVAL = 1000;//单位：毫秒
    private long lastClickTime; //上次点击时间
    private View lastView;      //上次点击的视图

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!isDoubleClick(v)) {
            onDelayClick(v);
        }
        // This runs after onDelayClick for every click, including the ones the filter dropped.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //判断是否快速点击
    private boolean isDoubleClick(View v) {
        // A different view, or the very first click, always passes and starts a new timing window.
        // So alternating taps on two views are never filtered.
        if (lastView != v) {       //第一次点击判断条件
            lastView = v;
            this.lastClickTime = System.currentTimeMillis();
            return  false;
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            long intervalTime = currentTimeMillis - this.lastClickTime;
            // A negative interval means the clock moved backwards, so that click counts as a new
            // one. Example: clicks at 0 ms and 800 ms on one view drop the second click and leave
            // lastClickTime at 0, so a third click at 1200 ms passes. A gap of exactly 1000 ms is
            // still filtered.
            if (intervalTime < 0 || intervalTime > CLICK_INTERVAL) {   //过滤快速点击
                this.lastClickTime = currentTimeMillis;
                return false;
            } else {
                return true;
            }
        }
    }

    public abstract void onDelayClick(View v);
}
