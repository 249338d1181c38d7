/*
 * Process-wide gate for launching NewUserProcessFreeWiFiActivity. startVideo and stopVideo toggle
 * a flag, and onFlowFinish records how the flow ended and clears that flag.
 * handleProcessOBroadcast launches the page only while the flag is set and no finish type is
 * recorded.
 */
package com.obraren.business.module.freewifi;

import android.content.Context;
import android.content.Intent;

import com.obraren.business.module.freewifi.widget.NewUserProcessFreeWiFiActivity;

import unnamed.AppHelper;

/**
 * 免费视频流程：开启后，流程O的广播拉起免费WiFi提示页，直到流程结束
 */
public class FreeVideoShowManager {

    /**
     * 流程结束的方式
     */
    public enum FinishType {
        /**
         * 应用外提示页拉起次数达到上限
         */
        OUTSIDE
    }

    /**
     * 应用外提示页最多拉起的次数
     */
    private static final int LAUNCH_COUNT_LIMIT = 3;

    private static FreeVideoShowManager instance;

    private boolean videoStarted;
    private FinishType finishType;

    public static FreeVideoShowManager getInstance() {
        if (instance == null) {
            instance = new FreeVideoShowManager();
        }
        return instance;
    }

    public static int getLaunchCountLimit() {
        return LAUNCH_COUNT_LIMIT;
    }

    public void startVideo() {
        videoStarted = true;
    }

    public void stopVideo() {
        videoStarted = false;
    }

    /**
     * Stores the finish type permanently; no method here resets it to null.
     */
    public void onFlowFinish(FinishType type) {
        finishType = type;
        videoStarted = false;
    }

    /**
     * 流程O的广播：流程进行中时拉起应用外的免费WiFi提示页
     */
    public void handleProcessOBroadcast() {
        // Once onFlowFinish has stored a type, calling startVideo again cannot restart launches,
        // because finishType stays set.
        if (!videoStarted || finishType != null) {
            return;
        }
        Context context = AppHelper.getApplication();
        Intent intent = NewUserProcessFreeWiFiActivity.createIntent(context);
        // Started from the Application context, which has no task of its own, so NEW_TASK is
        // required for startActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
