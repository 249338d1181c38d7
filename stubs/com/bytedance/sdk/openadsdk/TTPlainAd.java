// Stand-in for the Pangle (bytedance openadsdk) SDK: the common part of its ads. An ad is made from the slot's code id;
// its view is one plain text block; show, click and close run the callbacks the app registered; nothing is fetched.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import standin.PlainAds;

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
            view = PlainAds.view(context, getDescription(), onShow, onClick);
        }
        return view;
    }

    /** A full-screen ad: a dialog over the activity; closing it is the user's close. */
    void showDialog(Activity activity, Runnable onShow, Runnable onClick, Runnable onClose) {
        PlainAds.dialog(activity, getDescription(), onShow, onClick, onClose);
    }
}
