// Stand-in for the Mintegral (mbridge) SDK: a reward video; show plays it through in a plain dialog over the activity
// given to updateDialogWeakActivity (a show failure without one); closing the dialog closes the ad.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.content.Context;

public class MBRewardVideoHandler {
    private final String placementId;
    private final String unitId;
    private RewardVideoListener listener;
    private boolean ready;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    private MBridgeIds ids() {
        return new MBridgeIds(placementId, unitId);
    }

    /** This stand-in plays no sound and gives no extra reward: the two settings are accepted and not used. */
    public void playVideoMute(int mute) {
    }

    public void setRewardPlus(boolean rewardPlus) {
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        MBPlainAd.answer(unitId, () -> {
            ready = true;
            if (listener != null) {
                listener.onLoadSuccess(ids());
                listener.onVideoLoadSuccess(ids());
            }
        }, msg -> {
            if (listener != null) {
                listener.onVideoLoadFail(ids(), msg);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(String userId, String extra) {
        Activity activity = MBridgeSDKFactory.getMBridgeSDK().getDialogActivity();
        if (!ready || activity == null) {
            if (listener != null) {
                listener.onShowFail(ids(), ready ? "no activity" : "not ready");
            }
            return;
        }
        ready = false;
        MBPlainAd.showDialog(activity, "Mintegral reward video " + unitId, () -> {
            if (listener != null) {
                listener.onAdShow(ids());
                listener.onVideoComplete(ids());
            }
        }, () -> {
            if (listener != null) {
                listener.onVideoAdClicked(ids());
            }
        }, () -> {
            if (listener != null) {
                listener.onAdClose(ids(), new RewardInfo(true));
            }
        });
    }
}
