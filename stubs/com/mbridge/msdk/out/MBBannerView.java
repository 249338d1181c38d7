// Stand-in for the Mintegral (mbridge) SDK: a banner view; a load fills it with one plain text block, its attaching to a
// window is the impression and a tap the click.
package com.mbridge.msdk.out;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MBBannerView extends FrameLayout {
    private String placementId;
    private String unitId;
    private BannerAdListener listener;
    private boolean loaded;

    public MBBannerView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (listener != null && loaded) {
                listener.onClick(ids());
            }
        });
    }

    private MBridgeIds ids() {
        return new MBridgeIds(placementId, unitId);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    /** This stand-in's banner neither refreshes nor has a close button: the two settings are accepted and not used. */
    public void setRefreshTime(int seconds) {
    }

    public void setAllowShowCloseBtn(boolean allow) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        MBPlainAd.answer(unitId, () -> {
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText("Mintegral banner " + unitId);
            text.setTextColor(Color.BLACK);
            text.setBackgroundColor(Color.LTGRAY);
            text.setGravity(Gravity.CENTER);
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            loaded = true;
            if (listener != null) {
                listener.onLoadSuccessed(ids());
            }
        }, msg -> {
            if (listener != null) {
                listener.onLoadFailed(ids(), msg);
            }
        });
    }

    public void loadFromBid(String token) {
        load();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && listener != null) {
            listener.onLogImpression(ids());
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void release() {
        removeAllViews();
        loaded = false;
        listener = null;
    }
}
