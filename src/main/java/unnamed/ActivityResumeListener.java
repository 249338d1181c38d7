/*
 * On each activity creation, shows FullActivityTip over the new activity, but only when all of
 * these hold: the cached config value is non-empty, the prefs flag is off, debug mode is off, the
 * config has loaded, the switch value is false, and the activity's class is not in the configured
 * class list. Every other outcome only logs through ToastUtils2. The background, foreground and
 * destroyed callbacks have empty bodies.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.obraren.tool.bucket.BucketManager;
import com.obraren.tool.utils.ToastUtils2;

public class ActivityResumeListener implements AppLifecycleManager.AppStateListener {
    @Override
    public void onActivityCreated(Activity activity) {
        String configFullActivityTip = ConfigPrefs.getCachedValue();
        // All three checks must pass together: an empty cached value, a set flag or debug mode
        // each go straight to the final log.
        if (!TextUtils.isEmpty(configFullActivityTip) && !ConfigPrefs.isFlagFromPrefs() && !BucketManager.getConfig().isDebugMode()) {
            if (ConfigPrefs.isLoaded()) {
                if (!ConfigPrefs.isSwitchValue()) {
                    //p 白名单的页面 不需要显示
                    if (BucketManager.getConfig().getClassList() != null && BucketManager.getConfig().getClassList().contains(activity.getClass())) {
                        ToastUtils2.log(com.obraren.app.AppPrefs.getStringValue(""), com.obraren.app.AppPrefs.getStringValue(""));
                        return;
                    }

                    // The same class list that was just checked is handed to FullActivityTip.show
                    // along with the activity.
                    com.obraren.tool.utils.FullActivityTip.show(activity, BucketManager.getConfig().getClassList());
                    return;
                } else {
                    ToastUtils2.log(com.obraren.app.AppPrefs.getStringValue(""), com.obraren.app.AppPrefs.getStringValue(""));
                    return;
                }
            } else {
                ToastUtils2.log(com.obraren.app.AppPrefs.getStringValue(""), com.obraren.app.AppPrefs.getStringValue(""));
                return;
            }
        } else {
            ToastUtils2.log(com.obraren.app.AppPrefs.getStringValue(""), com.obraren.app.AppPrefs.getStringValue(""));
        }
    }

    @Override
    public void onAppBackground(Activity activity) {

    }

    @Override
    public void onAppForeground(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
