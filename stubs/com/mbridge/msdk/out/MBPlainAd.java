// Stand-in for the Mintegral (mbridge) SDK: the stand-in's own helper (not an SDK class): loads answer on the main
// thread (an error for an empty unit id) and full-screen ads show as a plain dialog whose closing is the user's close.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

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
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> onClick.run());
        dialog.setContentView(view);
        dialog.setOnShowListener(d -> onShow.run());
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
    }

    public interface ErrorCallback {
        void onError(String msg);
    }
}
