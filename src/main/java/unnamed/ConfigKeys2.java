/*
 * Holds ten string constants. Each is read from AppPrefs.getStringValue once, when the interface
 * is first initialized, and stays fixed for the rest of the process.
 */
package unnamed;

import com.obraren.app.AppPrefs;

public interface ConfigKeys2 {

    String KEY_A = AppPrefs.getStringValue("");
    String KEY_B = AppPrefs.getStringValue("");
    String KEY_C = AppPrefs.getStringValue("");
    String KEY_D = AppPrefs.getStringValue("");
    String KEY_E = AppPrefs.getStringValue("");
    String KEY_F = AppPrefs.getStringValue("");
    String KEY_G = AppPrefs.getStringValue("");
    String KEY_H = AppPrefs.getStringValue("");
    String KEY_I = AppPrefs.getStringValue("");
    String KEY_J = AppPrefs.getStringValue("");

}
