/*
 * Handles a broadcast by reporting it to Sensors Data push tracking and writing a debug log line.
 * It then looks up the notification service and cancels the notification posted under id 8.
 */
package com.obraren.business.module.freewifi.widget;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.app.AppPrefs;
import com.obraren.toolutil.log.Logger;

public class FreeWiFiProcessPushBroadcastReceiver extends BroadcastReceiver {

    /**
     * 删除通知
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        Logger.d(this, AppPrefs.getStringValue(""));
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(AppPrefs.getStringValue(""));
        // The id must equal the one used when the notification was posted, or a different
        // notification is left showing.
        notificationManager.cancel(8);
    }
}
