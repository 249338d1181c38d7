// Stand-in for the Mintegral (mbridge) SDK: the bidding helper; the buyer uid is the SDK's id of this device for bids.
package com.mbridge.msdk.mbbid.out;

import android.content.Context;
import android.provider.Settings;

public class BidManager {
    public static String getBuyerUid(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }
}
