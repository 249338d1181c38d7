// Stand-in for the Pangle (bytedance openadsdk) SDK: a feed ad, a native ad drawn by the app.
package com.bytedance.sdk.openadsdk;

public class TTFeedAd extends TTNativeAd {
    TTFeedAd(AdSlot slot) {
        super(slot);
    }
}
