/*
 * Adapts an activity's window to display cutouts. applyNotchCompat first sets the short-edges
 * cutout mode on Android P and later, then on one brand's Android 8.0/8.1 devices whose
 * ro.miui.notch system property reads "1" adds extra window flags by reflection. Cutout detection
 * and the top safe inset come from QMUINotchHelper, and the inset is cached in a static field
 * after the first call with a non-null activity.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.qmuiteam.qmui.util.QMUINotchHelper;

import java.lang.reflect.Method;

/**
 * 全面屏工具类
 */
public class NotchHelper {

    /**
     * 刘海常量
     */
    public static final int FLAG_DRAW_UNDER_NOTCH = 0x00000100;

    /**
     * Only ever OR-ed with FLAG_DRAW_UNDER_NOTCH in addMiuiNotchFlags, giving the mask 0x100 |
     * 0x200 = 0x300.
     */
    public static final int FLAG_DRAW_UNDER_NOTCH_LANDSCAPE = 0x00000200;

    public static final int FLAG_DRAW_UNDER_NOTCH_EXTRA = 0x00000400;


    /**
     * 全面屏适配，兼容多种模式的全面屏
     * @param activity
     */
    public static void applyNotchCompat(Activity activity){
        //适配刘海屏
        enableShortEdges(activity);

        //适配其他的全面屏
        applyExtraNotchFlags(activity);
    }

    /**
     * 适配刘海屏
     * @param activity
     */
    public static void enableShortEdges(Activity activity){
        // layoutInDisplayCutoutMode exists only from API 28, so older versions skip this. The
        // edited attributes must be passed back through setAttributes for the window to apply
        // them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }

    /**
     * 适配厂商定制的全面屏手机
     * @param activity
     */
    public static void applyExtraNotchFlags(final Activity activity){
        addMiuiNotchFlags(activity);
    }

    /**
     * 小米刘海屏适配（Android 8.0/8.1）
     * @param activity
     */
    public static void addMiuiNotchFlags(Activity activity){
        // Requires an exact API 26 or 27 match, a case-sensitive brand match and the property
        // equal to "1". The property lookup defaults to "0", so a failed read leaves the window
        // untouched.
        if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                && Build.BRAND.equals("xiaomi") && getSystemProperty("ro.miui.notch","0").equals("1")){
            try {
                Window window = activity.getWindow();
                // The method is reached by reflection, so if it is absent the exception is printed
                // and the flags are simply not added.
                Method method = Window.class.getMethod("addExtraFlags",int.class);
                method.invoke(window, FLAG_DRAW_UNDER_NOTCH|FLAG_DRAW_UNDER_NOTCH_LANDSCAPE);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls the static SystemProperties.get(key, default) reflectively. The class passed as
     * receiver is ignored for a static call, and any failure returns defaultValue.
     */
    private static String getSystemProperty(String key,String defaultValue){
        try {
            Class<?> spClass = Class.forName("android.os.SystemProperties");
            Method method = spClass.getMethod("get", String.class, String.class);
            return (String)method.invoke(spClass, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * 是否是有刘海的设备
     */
    public static boolean hasNotch(Activity activity){return QMUINotchHelper.hasNotch(activity);}

    /**
     * -1 means not yet computed. The value is shared by all activities, so the first activity's
     * inset is returned to every later caller.
     */
    private static int cachedSafeInsetTop = -1;

    /**
     * 刘海的安全区域顶部高度，activity为空时返回0
     */
    public static int getSafeInsetTop(Activity activity) {
        if (activity == null){return 0;}
        // If QMUINotchHelper itself returns -1, the cache stays unset and the lookup repeats on
        // the next call.
        if (cachedSafeInsetTop == -1) {
            int value = QMUINotchHelper.getSafeInsetTop(activity);
            cachedSafeInsetTop = value;
        }
        return cachedSafeInsetTop;
    }
}
