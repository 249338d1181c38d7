/*
 * Posts an event through AppHelper with a payload read from AppPrefs.
 */
package unnamed;

import com.obraren.app.AppPrefs;

/**
 * 摇一摇引导动画已显示
 */
public class HintShowNotifier {

    public static void notifyShown() {
        AppHelper.postEvent(AppPrefs.getStringValue(""));
    }
}
