/*
 * Starts an activity from the topmost activity, or from the application when no activity is on
 * top.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 从当前最上层的Activity启动页面
 */
public class ActivityNavigator {

    public static void startActivityFromTop(Class<?> activityClass) {
        Activity top = ActivityUtils.getTopActivity();
        Context context = top != null ? top : AppHelper.getApplication();
        Intent intent = new Intent(context, activityClass);
        // Starting from a non-activity context needs a new task, so the flag is added only in that
        // case.
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
