/*
 * Holds twelve string constants, each read once from AppPrefs when the interface is first
 * initialized, so later changes to the stored values are not seen.
 */
package unnamed;

import com.obraren.app.AppPrefs;

public interface KeyConstants {
    String keyA = AppPrefs.getStringValue("");
    String keyB = AppPrefs.getStringValue("");
    String keyC = AppPrefs.getStringValue("");
    String keyD = AppPrefs.getStringValue("");
    String keyE = AppPrefs.getStringValue("");
    String keyF = AppPrefs.getStringValue("");
    String keyG = AppPrefs.getStringValue("");
    String keyH = AppPrefs.getStringValue("");
    String keyI = AppPrefs.getStringValue("");
    String keyJ = AppPrefs.getStringValue("");
    String keyK = AppPrefs.getStringValue("");
    String keyL = AppPrefs.getStringValue("");
}
