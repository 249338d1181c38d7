/*
 * Shows a free Wi-Fi tip dialog in one of three configurations and reports each showing to
 * analytics. Callers pass an activity, which is held through a WeakReference. The two video entry
 * points also stop or start playback through FreeVideoShowManager. Each private show method
 * returns without showing or tracking when the reference is null, the activity has been collected,
 * or the activity is destroyed.
 */
package com.obraren.business.module.freewifi;

import android.app.Activity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.app.AppPrefs;
import com.obraren.business.module.freewifi.dialog.FreeWiFiTipDialog;
import com.obraren.toolutil.log.Logger;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class FreeWifiTipHelper {

    public static final String eventName = AppPrefs.getStringValue("");

    private static FreeWifiTipHelper instance;

    public static FreeWifiTipHelper getInstance() {
        if (instance == null) {
            instance = new FreeWifiTipHelper();
        }
        return instance;
    }

    /**
     * Called only after dialog.show(), so an event is recorded only when a dialog was actually
     * displayed.
     */
    private void trackTipShown() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(AppPrefs.getStringValue(""),AppPrefs.getStringValue(""));
            SensorsDataAPI.sharedInstance().track(AppPrefs.getStringValue(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showTipWithoutCancel(WeakReference<Activity> activity) {
        if (activity == null || activity.get() == null || activity.get().isDestroyed()) {
            return;
        }
        // Passes the flags false, true, where showTipWithoutDismiss passes true, false and
        // showDefaultTip uses the dialog's default constructor.
        FreeWiFiTipDialog dialog = new FreeWiFiTipDialog(activity.get(), false, true);
        dialog.show();
        trackTipShown();
    }

    private void showDefaultTip(WeakReference<Activity> activity) {
        if (activity == null || activity.get() == null || activity.get().isDestroyed()) {
            return;
        }
        FreeWiFiTipDialog dialog = new FreeWiFiTipDialog(activity.get());
        dialog.show();
        trackTipShown();
    }

    private void showTipWithoutDismiss(WeakReference<Activity> activity) {
        if (activity == null || activity.get() == null || activity.get().isDestroyed()) {
            return;
        }
        FreeWiFiTipDialog dialog = new FreeWiFiTipDialog(activity.get(), true, false);
        dialog.show();
        trackTipShown();
    }

    /**
     * Wraps the activity in a WeakReference only so it can reuse the same guarded show path as the
     * other entry points.
     */
    public void showTip(Activity activity) {
        showDefaultTip(new WeakReference<>(activity));
    }

    public void showTipAndStopVideo(WeakReference<Activity> activity) {
        Logger.logWithTag(FreeWiFiTipDialog.TAG, AppPrefs.getStringValue(""));
        showTipWithoutCancel(activity);
        // Runs even when showTipWithoutCancel returned early, so playback stops whether or not a
        // dialog appeared.
        FreeVideoShowManager.getInstance().stopVideo();
    }

    public void showTipAndStartVideo(WeakReference<Activity> activity) {
        Logger.logWithTag(FreeWiFiTipDialog.TAG, AppPrefs.getStringValue(""));
        showTipWithoutDismiss(activity);
        // Likewise, playback starts even if the activity was gone and no dialog was shown.
        FreeVideoShowManager.getInstance().startVideo();
    }

}
