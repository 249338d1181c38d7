/*
 * Holds a few app settings in static fields backed by ConfigRefresher, each stored under a key
 * read from AppPrefs when the class loads. The prefs flag and the cached string are kept in memory
 * after they are read. The stored and agreed flags are read from ConfigRefresher on every call.
 * The switch value lives only in memory, and setting it marks the class as loaded.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.app.AppPrefs;
import com.obraren.tool.utils.ConfigRefresher;

public class ConfigPrefs {
    private static String cachedValue;
    private static final String keyAgreed = AppPrefs.getStringValue("");
    private static int cachedInt = -1;
    private static String keyCachedValue = AppPrefs.getStringValue("");
    private static boolean loaded = false;
    private static boolean needsLoad = true;
    private static boolean flagFromPrefs = false;
    private static boolean switchValue = true;
    private static String keyFlagFromPrefs = AppPrefs.getStringValue("");
    private static String keyStoredFlag = AppPrefs.getStringValue("");

    public static boolean isFlagFromPrefs() {
        // Only a true value is cached; while the field is false, every call reads ConfigRefresher
        // again, so a later stored true is picked up.
        if (!flagFromPrefs) {
            flagFromPrefs = ConfigRefresher.getBoolean(keyFlagFromPrefs, false);
        }
        return flagFromPrefs;
    }

    public static boolean isStoredFlagEnabled() {
        return ConfigRefresher.getBoolean(keyStoredFlag, false);
    }

    public static boolean isAgreed() {
        return ConfigRefresher.getBoolean(keyAgreed, false);
    }

    public static String getCachedValue() {
        if (!TextUtils.isEmpty(cachedValue)) {
            return cachedValue;
        }
        // needsLoad allows a single read from ConfigRefresher; if that read gives an empty value,
        // later calls return it without retrying until setCachedValue supplies a value.
        if (needsLoad) {
            cachedValue = ConfigRefresher.getString(keyCachedValue, "");
            needsLoad = false;
        }
        return cachedValue;
    }

    public static boolean isSwitchValue() {
        return switchValue;
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public static void setStoredFlag(boolean value) {
        ConfigRefresher.putBoolean(keyStoredFlag, value);
    }

    public static void setAgreed(boolean value) {
        ConfigRefresher.putBoolean(keyAgreed, value);
    }

    public static void setCachedValue(String value) {
        // Null or empty input is ignored, so this method cannot clear the cache or the stored
        // value.
        if (TextUtils.isEmpty(value)) return;
        cachedValue = value;
        ConfigRefresher.putString(keyCachedValue, cachedValue);
    }

    public static void setSwitchValue(boolean switchValue) {
        ConfigPrefs.switchValue = switchValue;
        loaded = true;
    }

    public static void setFlagFromPrefs(boolean flagFromPrefs) {
        ConfigPrefs.flagFromPrefs = flagFromPrefs;
        ConfigRefresher.putBoolean(keyFlagFromPrefs, flagFromPrefs);
    }
}
