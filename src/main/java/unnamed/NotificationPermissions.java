/*
 * Checks whether the app may post notifications and opens a settings screen where that can be
 * changed. areNotificationsEnabled picks its method by API level: true without checking below
 * KitKat, a reflective AppOpsManager query from KitKat up to but not including N, and
 * NotificationManagerCompat from N on. openNotificationSettings builds one intent whose action and
 * data or extras depend on a device-model match and the API level, then starts it as a new task.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.obraren.app.AppPrefs;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 *    通知权限相关方法
 *
 */
public class NotificationPermissions {

    /**
     * 反射调用的 AppOpsManager 方法名
     */
    private static final String checkOpMethodName = AppPrefs.getStringValue("");

    /**
     * 反射读取的 AppOpsManager 字段名
     */
    private static final String opFieldName = AppPrefs.getStringValue("");


    /**
     * 判断当前机型是否为指定型号
     */
    public static boolean isMatchingModel() {
        // Exact, case-sensitive comparison with the whole Build.MODEL string.
        return AppPrefs.getStringValue("").equals(Build.MODEL);
    }

    /**
     * 检查消息权限是否开启。
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled(Context context) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            AppOpsManager mgr = (AppOpsManager) context.getSystemService(AppPrefs.getStringValue(""));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            try {
                // The method and field are found by name at runtime. The method must take (int,
                // int, String), matching the op, uid and package passed below.
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method m = appOpsClass.getMethod(checkOpMethodName, Integer.TYPE, Integer.TYPE, String.class);

                Field fdd = appOpsClass.getDeclaredField(opFieldName);

                // For a static field the argument to get is ignored. The value is unboxed to int,
                // and any failure is caught below.
                int opNoThrow = (Integer) fdd.get(Integer.class);

                int result = (Integer) m.invoke(mgr, opNoThrow, uid, pkg);
                // Any mode other than MODE_ALLOWED counts as disabled.
                return result == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reached only when reflection throws, so a failed lookup reports notifications as
            // off.
            return false;
        }

        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 跳转到当前应用的消息权限开启界面
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets the activity start even when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // A model match takes priority over every API-level branch.
        if (isMatchingModel()) {
            intent.setAction(AppPrefs.getStringValue(""));
            intent.setData(Uri.fromParts(AppPrefs.getStringValue(""), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0
            intent.setAction(AppPrefs.getStringValue(""));
            intent.putExtra(AppPrefs.getStringValue(""), context.getPackageName());
            intent.putExtra(AppPrefs.getStringValue(""), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(AppPrefs.getStringValue(""));
            intent.putExtra(AppPrefs.getStringValue(""), context.getPackageName());
            intent.putExtra(AppPrefs.getStringValue(""), context.getApplicationInfo().uid);
        } else {
            // API 21 and below fall through to here.
            intent.setAction(AppPrefs.getStringValue(""));
            intent.setData(Uri.fromParts(AppPrefs.getStringValue(""), context.getPackageName(), null));
        }

        context.startActivity(intent);
    }
}
