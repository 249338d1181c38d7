/*
 * Holds three string keys, each read from AppPrefs when the nested interface is initialized.
 */
package unnamed;

import com.obraren.app.AppPrefs;

public interface ConfigKeys4 {

    interface Keys {
        String KEY_FIRST = AppPrefs.getStringValue("");

        String KEY_SECOND = AppPrefs.getStringValue("");

        String KEY_THIRD = AppPrefs.getStringValue("");

    }

}
