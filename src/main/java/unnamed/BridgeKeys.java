/*
 * Holds eight string constants. Each is filled once from AppPrefs.getStringValue when the
 * interface is first initialized, and then stays fixed for the rest of the process.
 */
package unnamed;

import com.obraren.app.AppPrefs;

public interface BridgeKeys {

    String KEY_1 = AppPrefs.getStringValue("");
    String KEY_2 = AppPrefs.getStringValue("");
    String KEY_3 = AppPrefs.getStringValue("");
    String KEY_4 = AppPrefs.getStringValue("");
    String KEY_5 = AppPrefs.getStringValue("");
    String KEY_6 = AppPrefs.getStringValue("");
    String KEY_7 = AppPrefs.getStringValue("");
    String KEY_8 = AppPrefs.getStringValue("");
}
