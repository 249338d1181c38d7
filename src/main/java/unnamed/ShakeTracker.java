/*
 * Records analytics events through SensorsEvents: one method sends a pop-show event, three send
 * pop-click events, and two send app-click events. Every event name and parameter is read through
 * AppPrefs.getStringValue instead of being written as a literal, so the values shown here are keys
 * rather than the sent text.
 */
package unnamed;

import com.obraren.analysis.SensorsEvents;
import com.obraren.app.AppPrefs;

/**
 * 摇一摇打点
 */
public class ShakeTracker {

    public static void trackDialogShown() {
        SensorsEvents.trackPopShow(AppPrefs.getStringValue(""));
    }

    public static void trackAutoPlay() {
        SensorsEvents.trackPopClick(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
    }

    public static void trackClickPop() {
        SensorsEvents.trackPopClick(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
    }

    public static void trackClose() {
        SensorsEvents.trackPopClick(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
    }

    public static void trackShakeDetected() {
        SensorsEvents.trackAppClick(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
    }

    public static void trackViewClick() {
        SensorsEvents.trackAppClick(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
    }
}
