package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的 SharedPreferences 单例（SharedPrefsHelper 之上）
 */
public class SpUtil extends SharedPrefsHelper {

    private static SpUtil instance;

    private final SharedPreferences prefs;

    private SpUtil(Context context, String name) {
        super(context, name);
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized SpUtil getInstance() {
        if (instance == null) {
            Context context = AppHelper.getApplication();
            instance = new SpUtil(context, context.getPackageName());
        }
        return instance;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    public boolean contains(String key) {
        return hasKey(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getBooleanOrDefault(key, defaultValue);
    }

    // the keys are hidden strings, so one key may hold a value of another type: read it as absent
    public String getString(String key, String defaultValue) {
        Object value = prefs.getAll().get(key);
        return value instanceof String ? (String) value : defaultValue;
    }
}
