// Stand-in for the Mintegral (mbridge) SDK: loads a native advanced ad into one plain view, whose attaching to a window
// is the impression and a tap the click.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Load builds a frame holding black text on light grey, sized by setNativeViewSize, where zero or
 * less means full width or wrapped height, and reports onLoadSuccessed. Taps report onClick and
 * each attach to a window onLogImpression; release drops the frame and listener, so isReady turns
 * false.
 */
public class MBNativeAdvancedHandler {
    private final Activity activity;
    private final String placementId;
    private final String unitId;
    private NativeAdvancedAdListener listener;
    private FrameLayout adView;
    private int width;
    private int height;

    public MBNativeAdvancedHandler(Activity activity, String placementId, String unitId) {
        this.activity = activity;
        this.placementId = placementId;
        this.unitId = unitId;
    }

    private MBridgeIds ids() {
        return new MBridgeIds(placementId, unitId);
    }

    public void setNativeViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** This stand-in's plain view has no close button and plays no video: these settings are accepted and not used. */
    public void setCloseButtonState(MBMultiStateEnum state) {
    }

    public void setPlayMuteState(int state) {
    }

    public void autoLoopPlay(int type) {
    }

    public void setAdListener(NativeAdvancedAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        MBPlainAd.answer(unitId, () -> {
            FrameLayout frame = new FrameLayout(activity);
            TextView text = new TextView(activity);
            text.setText("Mintegral ad " + unitId);
            text.setTextColor(Color.BLACK);
            text.setBackgroundColor(Color.LTGRAY);
            text.setGravity(Gravity.CENTER);
            frame.addView(text, new FrameLayout.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                    height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
            frame.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(ids());
                }
            });
            frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onLogImpression(ids());
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            adView = frame;
            if (listener != null) {
                listener.onLoadSuccessed(ids());
            }
        }, msg -> {
            if (listener != null) {
                listener.onLoadFailed(ids(), msg);
            }
        });
    }

    public boolean isReady() {
        return adView != null;
    }

    public ViewGroup getAdViewGroup() {
        return adView;
    }

    public void onResume() {
    }

    public void release() {
        adView = null;
        listener = null;
    }
}
