/*
 * Creates toasts and shows text through one shared toast. makeToast and makeToastWithText return a
 * new toast on each call; the two showToast overloads post to the main thread, create the shared
 * toast once with the application context and afterwards only replace its text, so rapid calls
 * update one toast rather than queue several. On API 25 (N_MR1) each toast is passed through
 * ToastCompat.hook.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtils3 {
    private static Toast cachedToast;

    public static Toast makeToast(Context context, @StringRes int resId, int duration) {
        return makeToastWithText(context, context.getResources().getText(resId), duration);
    }

    public static Toast makeToastWithText(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        // Only API level 25 gets the hook; other versions return the plain toast.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastCompat.hook(toast);
        }
        return toast;
    }


    public static void showToast(final Context context, final String toastText) {
        ThreadUtils3.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (cachedToast == null) {
                    synchronized (ToastUtils3.class) {
                        if (cachedToast == null) {
                            // The application context keeps the cached toast from holding on to
                            // the caller's context, which may be an Activity.
                            cachedToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                ToastCompat.hook(cachedToast);
                            }
                        }
                    }
                }
                cachedToast.setText(toastText);
                cachedToast.show();
            }
        }, false);
    }

    public static void showToast(final Context context, final String toastText, final boolean isLongToast) {
        ThreadUtils3.runOnMainThread(new Runnable() {

            @Override
            public void run() {
                if (cachedToast == null) {
                    synchronized (ToastUtils3.class) {
                        if (cachedToast == null) {
                            // The duration is fixed when the shared toast is first created:
                            // whichever overload runs first decides it, and later isLongToast
                            // values are ignored, e.g. a first call with false leaves every later
                            // toast short, even those from showToast(context, text).
                            cachedToast = Toast.makeText(context.getApplicationContext(), "", isLongToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                ToastCompat.hook(cachedToast);
                            }
                        }
                    }
                }
                cachedToast.setText(toastText);
                cachedToast.show();
            }
        }, false);
    }
}
