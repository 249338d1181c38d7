// Stand-in for the CM game SDK's settings (obfuscated name s): server host (system property cmgame.host), app id and user id (never set: the app does not initialise the SDK), context.
package com.cmcm.cmgame.utils;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

public class s {
    private static String appId;
    private static long uid;

    public static String b() {
        return System.getProperty("cmgame.host", "");
    }

    public static String E() {
        return appId;
    }

    public static long C() {
        return uid;
    }

    public static Context g() {
        return SceneAdSdk.getApplication();
    }
}
