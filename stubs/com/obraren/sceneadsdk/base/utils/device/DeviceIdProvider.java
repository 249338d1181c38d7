// Stand-in for the maker's ad SDK: the mock device id used in debug; this stand-in has none set.
package com.obraren.sceneadsdk.base.utils.device;

import android.content.Context;

public class DeviceIdProvider {

    public static String getDeviceId(Context context, String prdId) {
        return null;
    }
}
