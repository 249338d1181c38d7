// Stand-in for the Mintegral (mbridge) SDK: an interstitial video; show plays it through in a plain dialog over the
// activity given to updateDialogWeakActivity (a show failure without one); closing the dialog closes the ad.
package com.mbridge.msdk.interstitialvideo.out;

import android.app.Activity;
import android.content.Context;

import com.mbridge.msdk.out.MBPlainAd;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.RewardInfo;

/**
 * Load sets ready unless the unit id is empty; show consumes readiness and opens a dialog over the
 * SDK's dialog activity, else reports onShowFail. Dialog show, click and close become onAdShow
 * with onVideoComplete, onVideoAdClicked and onAdClose.
 */
public class MBInterstitialVideoHandler {
    private final String placementId;
    private final String unitId;
    private InterstitialVideoListener listener;
    private boolean ready;

    public MBInterstitialVideoHandler(Context context, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    private MBridgeIds ids() {
        return new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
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

    public void show() {
        Activity activity = MBridgeSDKFactory.getMBridgeSDK().getDialogActivity();
        if (!ready || activity == null) {
            if (listener != null) {
                listener.onShowFail(ids(), ready ? "no activity" : "not ready");
            }
            return;
        }
        ready = false;
        MBPlainAd.showDialog(activity, "Mintegral interstitial video " + unitId, () -> {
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
