/*
 * Returns an Android id that is cached in a static field after the first non-empty lookup. The id
 * is read from Settings.Secure with a key supplied by AppPrefs, unless the router config disables
 * the lookup. When CheckUtils.isDebug() is true, a non-empty LocalRecordStore record replaces the
 * value.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.obraren.app.AppPrefs;
import com.obraren.tool.router.ProviderRouter;
import com.obraren.tool.utils.CheckUtils;
import com.obraren.tool.utils.ToastUtils2;

public class DeviceIdHelper {

    private static String cachedAndroidId = "";

    public static String getAndroidId(Context context) {
        // An empty cache is never trusted, so every call repeats the lookup until it yields a
        // non-empty id.
        if (!TextUtils.isEmpty(cachedAndroidId)) {
            return cachedAndroidId;
        }

        // When disabled, each call shows a toast and returns "" without touching the cache.
        if (ProviderRouter.getInstance().getConfig().isDisableAndroidId()) {
            ToastUtils2.show(AppPrefs.getStringValue(""));
            return "";
        }

        if (context != null) {
            cachedAndroidId = Settings.Secure.getString(context.getContentResolver(), AppPrefs.getStringValue(""));
        }

        // A stored local record overrides the system value when the check passes
        if (CheckUtils.isDebug()) {
            String localRecord = LocalRecordStore.getRecord();
            if (!TextUtils.isEmpty(localRecord)) {
                cachedAndroidId = localRecord;
            }
        }

        return cachedAndroidId;
    }
}
