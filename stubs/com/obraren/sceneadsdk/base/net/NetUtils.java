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

    /** The SDK's second host; the same SDK server here. */
    public static String getAltHost() {
        return getHost();
    }

    /** Joins a host and path parts with single slashes. */
    public static String joinUrl(String host, String... parts) {
        StringBuilder url = new StringBuilder(host == null ? "" : host);
        for (String part : parts) {
            String p = part == null ? "" : part;
            boolean slashEnd = url.length() > 0 && url.charAt(url.length() - 1) == '/';
            boolean slashStart = p.startsWith("/");
            url.append(slashEnd && slashStart ? p.substring(1) : slashEnd || slashStart ? p : "/" + p);
        }
        return url.toString();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
