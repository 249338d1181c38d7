// Stand-in for the Kuaishou ad SDK: the common part of its ads. An ad is made from the request's code id; its view
// is one plain text block; show, click and close run the callbacks the app registered.
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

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
            TextView text = new TextView(context);
            text.setText(getDescription());
            text.setTextColor(Color.BLACK);
            text.setBackgroundColor(Color.LTGRAY);
            text.setGravity(Gravity.CENTER);
            text.setMinHeight(200);
            text.setOnClickListener(v -> onClick.run());
            text.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    onShow.run();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view = text;
        }
        return view;
    }

    /** A full-screen ad: a dialog over the activity; closing it is the user's close. */
    Dialog showDialog(Activity activity, Runnable onShow, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText(getDescription());
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> onClick.run());
        dialog.setContentView(text);
        dialog.setOnShowListener(d -> onShow.run());
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }
}
