// Stand-in for the Pangle (bytedance openadsdk) SDK: creates the ad loading object for a context.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
