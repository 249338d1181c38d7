/*
 * Holds twelve string constants, each read once from AppPrefs.getStringValue when the class is
 * first initialized. Eleven are public for other classes; the first is private.
 */
package unnamed;

import com.obraren.app.AppPrefs;

public class StringKeys {
    /**
     * Being static final, the values are fixed at class load, and later results of getStringValue
     * are not picked up.
     */
    private static final String KEY_ONE = AppPrefs.getStringValue("");
    public static final String KEY_TWO = AppPrefs.getStringValue("");
    public static final String KEY_THREE = AppPrefs.getStringValue("");
    public static final String KEY_FOUR = AppPrefs.getStringValue("");
    public static final String KEY_FIVE = AppPrefs.getStringValue("");
    public static final String KEY_SIX = AppPrefs.getStringValue("");
    public static final String KEY_SEVEN = AppPrefs.getStringValue("");
    public static final String KEY_EIGHT = AppPrefs.getStringValue("");
    public static final String KEY_NINE = AppPrefs.getStringValue("");
    public static final String KEY_TEN = AppPrefs.getStringValue("");
    public static final String KEY_ELEVEN = AppPrefs.getStringValue("");
    public static final String KEY_TWELVE = AppPrefs.getStringValue("");
}
