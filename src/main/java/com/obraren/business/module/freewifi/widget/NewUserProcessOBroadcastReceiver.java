/*
 * Receives a broadcast, reports it to Sensors Data push tracking and logs a debug line. When an
 * intent is present, it hands control to the FreeVideoShowManager singleton's
 * handleProcessOBroadcast without reading the intent's contents.
 */
package com.obraren.business.module.freewifi.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.app.AppPrefs;
import com.obraren.business.module.freewifi.FreeVideoShowManager;
import com.obraren.toolutil.log.Logger;

public class NewUserProcessOBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        Logger.d(this, AppPrefs.getStringValue(""));
        if (intent != null) {
            FreeVideoShowManager.getInstance().handleProcessOBroadcast();
        }
    }
}
