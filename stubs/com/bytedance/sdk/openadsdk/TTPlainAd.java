// Stand-in for the Pangle (bytedance openadsdk) SDK: the common part of its ads. An ad is made from the slot's code id;
// its view is one plain text block; show, click and close run the callbacks the app registered; nothing is fetched.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

class TTPlainAd {
    final String codeId;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    TTAppDownloadListener downloadListener;
    private View view;

    TTPlainAd(AdSlot slot) {
        this.codeId = slot.getCodeId();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public String getTitle() {
        return "Pangle ad " + codeId;
    }

    public String getDescription() {
        return "Ad for code id " + codeId;
    }

    public void destroy() {
        view = null;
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
    void showDialog(Activity activity, Runnable onShow, Runnable onClick, Runnable onClose) {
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
    }
}
