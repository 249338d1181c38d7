/*
 * Receiver that, on any broadcast it receives, notifies the push auto-tracking helper, records a
 * statistics event and asks ShortcutUtils to create a shortcut.
 */
package com.obraren.tool.desktop.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.app.AppPrefs;
import com.obraren.tool.statistics.SensorsStatistics;
import com.obraren.tool.utils.ShortcutUtils;

public class ShortcutReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // Exceptions from tracking or shortcut creation are printed and swallowed, so onReceive
        // never throws.
        try{
            SensorsStatistics.trackEventWithOptionalValue(AppPrefs.getStringValue(""), "");
            ShortcutUtils.createShortcut(AppPrefs.getStringValue(""),true);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
