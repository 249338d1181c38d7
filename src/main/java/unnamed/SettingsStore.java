/*
 * A lazily created singleton that reads and writes one string under a fixed key, in a
 * SharedPrefsHelper store named by an AppPrefs value. Saving also logs the new value.
 */
package unnamed;

import android.content.Context;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class SettingsStore {
    public static final String KEY = AppPrefs.getStringValue("");

    private SharedPrefsHelper store;

    private static SettingsStore instance;

    private SettingsStore(Context context) {
        store = new SharedPrefsHelper(context, AppPrefs.getStringValue(""));
    }

    public static SettingsStore getInstance(Context context) {
        // The context from the first call is kept; later calls return the same instance and ignore
        // their context.
        if (null == instance) {
            instance = new SettingsStore(context);
        }

        return instance;
    }

    public String getStoredValue() {
        return store.getString(KEY);
    }

    public void saveValue(String newValue) {
        LogUtils.logi(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + newValue);
        store.putString(KEY, newValue);
    }
}
