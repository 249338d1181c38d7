/*
 * Shows toasts made by ToastUtils3 on the main thread. showToast goes through runInUIThread, so a
 * call from the main thread shows the toast at once and a call from any other thread is posted.
 * show and showSuccess use the short duration; showLong uses the long one.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * 在主线程弹 Toast
 */
public class ToastUtils2 {

    public static Toast makeText(Context context, String text, int duration) {
        return ToastUtils3.makeToastWithText(context, text, duration);
    }

    private static void showToast(Context context, String text, int duration) {
        ThreadUtils3.runInUIThread(() -> makeText(context, text, duration).show());
    }

    public static void show(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showSuccess(Context context, String text) {
        show(context, text);
    }

    public static void showLong(Context context, String text) {
        showToast(context, text, Toast.LENGTH_LONG);
    }
}
