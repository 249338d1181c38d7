/*
 * Stores longs in a private SharedPreferences file named by the caller and applies each write at
 * once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 以 SharedPreferences 存取键值
 */
public class KeyValueStorage {

    private final SharedPreferences preferences;

    public KeyValueStorage(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key) {
        // A missing key reads as 0, so an absent key and a stored 0 look the same.
        return preferences.getLong(key, 0L);
    }
}
