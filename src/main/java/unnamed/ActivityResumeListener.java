package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.obraren.tool.utils.s;

public class ActivityResumeListener implements AppLifecycleManager.AppStateListener {
    @Override
    public void onActivityCreated2(Activity activity) {
        String configFullActivityTip = ConfigPrefs.getCachedValue();
        if (!TextUtils.isEmpty(configFullActivityTip) && !ConfigPrefs.isFlagFromPrefs() && !com.obraren.tool.bucket.b.d().N()) {
            if (ConfigPrefs.isLoaded()) {
                if (!ConfigPrefs.isFlagG()) {
                    //p 白名单的页面 不需要显示
                    if (com.obraren.tool.bucket.b.d().Y() != null && com.obraren.tool.bucket.b.d().Y().contains(activity.getClass())) {
                        s.b(com.obraren.app.b.a(""), com.obraren.app.b.a(""));
                        return;
                    }

                    com.obraren.tool.utils.c_2.q(activity, com.obraren.tool.bucket.b.d().Y());
                    return;
                } else {
                    s.b(com.obraren.app.b.a(""), com.obraren.app.b.a(""));
                    return;
                }
            } else {
                s.b(com.obraren.app.b.a(""), com.obraren.app.b.a(""));
                return;
            }
        } else {
            s.b(com.obraren.app.b.a(""), com.obraren.app.b.a(""));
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
