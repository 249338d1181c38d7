// Stand-in for the maker's ad SDK: its server host (the SDK's net host setting) and device id.
package com.obraren.sceneadsdk.base.net;

import android.content.Context;
import android.provider.Settings;

import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

public class NetUtils {

    public static String getHost() {
        SceneAdParams params = SceneAdSdk.getParams();
        return params == null || params.getNetHost() == null ? "" : params.getNetHost();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
