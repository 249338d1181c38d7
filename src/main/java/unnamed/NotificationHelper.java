/*
 * Both init methods have empty bodies, so calling them has no effect; KEY is resolved from
 * AppPrefs when the class loads.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.obraren.app.AppPrefs;

import net.keep.NotificationConfig;

public class NotificationHelper {
    private static final String KEY = AppPrefs.getStringValue("");

    public static void initNotification(Application application, NotificationConfig build) {
    }

    public static void initFromContext(Context context) {
    }

}
