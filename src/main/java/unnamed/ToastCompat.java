/*
 * Replaces the Handler inside a Toast's private mTN object so that a BadTokenException thrown
 * during that Handler's dispatch is dropped. hook reaches the fields by reflection and puts in
 * SafeHandler, which forwards each message to the original Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Android 7.1 上 Toast 的窗口令牌失效时会抛 BadTokenException：给 Toast 内部的 Handler 套一层，吞掉该异常
 */
public class ToastCompat {

    public static void hook(Toast toast) {
        // Any reflection failure, such as a missing field, is swallowed and leaves the toast
        // unchanged. The same happens on a thread without a Looper, because SafeHandler's
        // constructor binds to the calling thread's Looper.
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            handlerField.set(tn, new SafeHandler((Handler) handlerField.get(tn)));
        } catch (Exception ignored) {
        }
    }

    private static class SafeHandler extends Handler {
        private final Handler impl;

        SafeHandler(Handler impl) {
            this.impl = impl;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                impl.dispatchMessage(msg);
            } catch (WindowManager.BadTokenException ignored) {
            }
        }
    }
}
