// Stand-in for the Kuaishou ad SDK: the common part of its ads. An ad is made from the request's code id; its view
// is one plain text block; show, click and close run the callbacks the app registered.
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import standin.PlainAds;

class KsPlainAd {
    final long posId;
    private int ecpm;
    final AdTemplate mAdTemplate = new AdTemplate();
    private View view;

    KsPlainAd(KsScene scene) {
        this.posId = scene.getPosId();
        AdInfo info = new AdInfo();
        info.adBaseInfo.productName = "Kuaishou ad " + posId;
        info.adBaseInfo.adDescription = "Ad for code id " + posId;
        mAdTemplate.adInfoList.add(info);
    }

    public int getECPM() {
        return ecpm;
    }

    public void setBidEcpm(int ecpm) {
        this.ecpm = ecpm;
    }

    public boolean isAdEnable() {
        return true;
    }

    String getDescription() {
        return mAdTemplate.adInfoList.get(0).adBaseInfo.adDescription;
    }

    /** The ad's one view; onShow runs when it is attached to a window, onClick when tapped. */
    View plainView(Context context, final Runnable onShow, final Runnable onClick) {
        if (view == null) {
            view = PlainAds.view(context, getDescription(), onShow, onClick);
        }
        return view;
    }

    /** A full-screen ad: a dialog over the activity; closing it is the user's close. */
    Dialog showDialog(Activity activity, Runnable onShow, Runnable onClick, Runnable onClose) {
        return PlainAds.dialog(activity, getDescription(), onShow, onClick, onClose);
    }
}
