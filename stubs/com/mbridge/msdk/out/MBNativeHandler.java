// Stand-in for the Mintegral (mbridge) SDK: loads native ads (one Campaign made from the unit id); the app draws it and
// registers its view, whose attaching to a window is the impression and a tap the click.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Load reads the unit id from the map getNativeProperties builds and answers with one Campaign and
 * template 1, or onAdLoadError for an empty or missing id. registerView turns taps into onAdClick
 * and each window attach into onLoggingImpression.
 */
public class MBNativeHandler {
    private static final String PLACEMENT_ID = "placement_id";
    private static final String UNIT_ID = "unit_id";
    private final Map<String, Object> properties;
    private final Context context;
    NativeListener.NativeAdListener listener;

    public MBNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
        this.context = context;
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> map = new HashMap<>();
        map.put(PLACEMENT_ID, placementId);
        map.put(UNIT_ID, unitId);
        return map;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        final String unitId = (String) properties.get(UNIT_ID);
        MBPlainAd.answer(unitId, () -> {
            if (listener != null) {
                listener.onAdLoaded(Collections.singletonList(
                        new Campaign("Mintegral ad " + unitId, "Ad for unit id " + unitId)), 1);
            }
        }, msg -> {
            if (listener != null) {
                listener.onAdLoadError(msg);
            }
        });
    }

    public void registerView(View view, final Campaign campaign) {
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick(campaign);
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onLoggingImpression(1);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void release() {
        listener = null;
    }
}
