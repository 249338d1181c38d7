// Stand-in for the Mintegral (mbridge) SDK: the stand-in's own helper (not an SDK class): loads answer on the main
// thread (an error for an empty unit id) and full-screen ads show as a plain dialog whose closing is the user's close.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import standin.PlainAds;

public final class MBPlainAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MBPlainAd() {
    }

    /** Runs onAd, or onError with a message when there is no unit id. */
    public static void answer(String unitId, Runnable onAd, final ErrorCallback onError) {
        if (TextUtils.isEmpty(unitId)) {
            MAIN.post(() -> onError.onError("unit id is empty"));
            return;
        }
        MAIN.post(onAd);
    }

    public static void showDialog(Activity activity, String text, Runnable onShow, Runnable onClick, Runnable onClose) {
        PlainAds.dialog(activity, text, onShow, onClick, onClose);
    }

    public interface ErrorCallback {
        void onError(String msg);
    }
}
