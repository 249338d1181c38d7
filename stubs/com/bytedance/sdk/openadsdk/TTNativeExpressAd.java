// Stand-in for the Pangle (bytedance openadsdk) SDK: a template ("express") ad; render() makes its plain view, which
// reports show when attached and click when tapped; an interaction express ad shows in a dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd extends TTPlainAd {
    private final Context context;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        super(slot);
        this.context = context;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** This stand-in's plain view has no dislike button and plays no video: the two settings are accepted and not used. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public View getExpressAdView() {
        return plainView(context, () -> {
            if (listener != null) {
                listener.onAdShow(getExpressAdView(), 1);
            }
        }, () -> {
            if (listener != null) {
                listener.onAdClicked(getExpressAdView(), 1);
            }
        });
    }

    public void render() {
        View view = getExpressAdView();
        if (listener != null) {
            listener.onRenderSuccess(view, 0, 0);
        }
    }

    public void showInteractionExpressAd(Activity activity) {
        showDialog(activity, () -> {
            if (listener != null) {
                listener.onAdShow(null, 2);
            }
        }, () -> {
            if (listener != null) {
                listener.onAdClicked(null, 2);
            }
        }, () -> {
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
