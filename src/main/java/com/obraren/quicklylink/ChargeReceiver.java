/*
 * Turns system power broadcasts into calls on one static ChargeListener. register creates a
 * receiver on the application context for the power-connected, power-disconnected and
 * battery-changed actions. unregister removes that receiver and drops the listener. A second
 * register call replaces both static fields. Connect and disconnect pass the level from
 * ChargeStatusUtil, while battery-changed derives a percentage and a charging flag from the intent
 * extras.
 */
package com.obraren.quicklylink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.AppHelper;
import unnamed.ChargeListener;
import unnamed.ChargeStatusUtil;

/**
 * 充电广播
 * 监听充电状态
 */
public class ChargeReceiver extends BroadcastReceiver {

    /**
     * Static, so only one receiver and one listener are tracked at a time, shared by every caller
     * of register.
     */
    private static ChargeReceiver instance;
    private static ChargeListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Hands the broadcast to the analytics SDK before it is handled.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        handleBatteryBroadcast(intent);
    }

    private void handleBatteryBroadcast(Intent intent) {
        String action = intent.getAction();
        boolean isCharge;
        switch (action) {
            case Intent.ACTION_POWER_CONNECTED:
                if (listener != null) {
                    listener.connectCharge(ChargeStatusUtil.getChargeStatus());
                }
                break;

            case Intent.ACTION_POWER_DISCONNECTED:
                if (listener != null) {
                    listener.disCharge(ChargeStatusUtil.getChargeStatus());
                }
                break;
            case Intent.ACTION_BATTERY_CHANGED:
                int batteryStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                // Reads as charging when a plug source is reported or the status is charging or
                // full. If the plugged extra is absent, its default of -1 is nonzero, so that also
                // reads as charging.
                isCharge = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) != 0 ||
                        batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING ||
                        batteryStatus == BatteryManager.BATTERY_STATUS_FULL;
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // Skips the callback when scale is 0. Otherwise, for example, level 45 with scale
                // 50 gives (45 / 50.0) * 100 = 90.
                if (scale != 0) {
                    int batteryPercent = (int) ((level / (float) scale) * 100);
                    if (listener != null) {
                        listener.onChange(batteryPercent, isCharge);
                    }}
                break;
        }
    }

    public static void register(ChargeListener chargeListener) {
        listener = chargeListener;
        instance = new ChargeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // Registered on the application context, so the receiver keeps receiving until unregister
        // is called, whatever happens to the activity.
        AppHelper.getApplication().registerReceiver(instance, filter);
    }

    public static void unregister() {
        // Expects an earlier register call. Both fields are nulled afterwards so no listener is
        // called again.
        AppHelper.getApplication().unregisterReceiver(instance);
        instance = null;
        listener = null;
    }

}
