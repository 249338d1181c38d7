/*
 * Posts or replaces the app's persistent notification built by HiHelper. On Android 8.0 and later
 * it first creates the notification's low-importance channel, because a notification needs a
 * channel there.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.obraren.tool.hi.HiHelper;

/**
 * 刷新常驻通知
 */
public class Notifier {

    public static final int NOTIFICATION_ID = 1001;

    public static void refresh(HiHelper helper) {
        Context context = AppHelper.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(helper.getChannelId(),
                    helper.getChannelName(), NotificationManager.IMPORTANCE_LOW));
        }
        // The fixed id 1001 makes each refresh replace the previous notification instead of adding
        // another.
        manager.notify(NOTIFICATION_ID, helper.build(context));
    }
}
