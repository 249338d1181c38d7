// Stand-in for the Mintegral (mbridge) SDK: the SDK object; it keeps the activity its full-screen ads show over.
package com.mbridge.msdk.out;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class MBridgeSDK {
    private WeakReference<Activity> dialogActivity = new WeakReference<>(null);

    public void updateDialogWeakActivity(WeakReference<Activity> activity) {
        this.dialogActivity = activity == null ? new WeakReference<>(null) : activity;
    }

    public Activity getDialogActivity() {
        return dialogActivity.get();
    }
}
