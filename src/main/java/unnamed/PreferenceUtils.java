/*
 * Reads and writes ints in the package-named default preferences file, the same file
 * PreferenceStore uses. Each put is applied at once and asynchronously, and an absent key returns
 * defValue.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 默认 SharedPreferences 的读写
 */
public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
