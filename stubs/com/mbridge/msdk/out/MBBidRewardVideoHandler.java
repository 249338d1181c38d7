// Stand-in for the Mintegral (mbridge) SDK: a reward video loaded from a bid token, as MBRewardVideoHandler does.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBBidRewardVideoHandler extends MBRewardVideoHandler {

    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        super(context, placementId, unitId);
    }

    public void loadFromBid(String token) {
        load();
    }

    public void showFromBid(String userId, String extra) {
        show(userId, extra);
    }
}
