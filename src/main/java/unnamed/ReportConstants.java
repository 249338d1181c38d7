/*
 * Declares four string constants, each read from AppPrefs once, when the interface is initialized.
 */
package unnamed;

import com.obraren.app.AppPrefs;

public interface ReportConstants {
    String CLASS_PREFIX = AppPrefs.getStringValue("");
    String SOURCE_SUFFIX = AppPrefs.getStringValue("");
    String HEADER_TEXT = AppPrefs.getStringValue("");
    String FOOTER_TEXT = AppPrefs.getStringValue("");
}
