package com.obraren.tool.desktop.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.app.AppStrings;
import com.obraren.tool.statistics.StatisticsTracker;
import com.obraren.tool.utils.ShortcutUtils;

public class ShortcutReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        try{
            StatisticsTracker.track(AppStrings.decode(""), "");
            ShortcutUtils.createShortcut(AppStrings.decode(""),true);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
