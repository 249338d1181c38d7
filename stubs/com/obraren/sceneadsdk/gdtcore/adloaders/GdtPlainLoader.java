// Stand-in for the maker's ad SDK (its GDT/Tencent module): the common part of its GDT loaders. A load answers, on the
// main thread, with one plain ad for the code id (a failure for an empty one); show puts a plain text block into the
// worker's container, or without one shows it in a dialog over the activity whose closing closes the ad.
package com.obraren.sceneadsdk.gdtcore.adloaders;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

import standin.PlainAds;

abstract class GdtPlainLoader extends AdLoader {
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loaded;

    GdtPlainLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                   IAdListener listener, AdWorkerParams params, String positionId) {
        super(context, source, positionConfigItem, listener, params, positionId);
    }

    @Override
    protected void loadAfterInit() {
        main.post(() -> {
            if (TextUtils.isEmpty(positionId)) {
                loadFailStat("code id is empty");
                loadNext();
                return;
            }
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        if (!loaded) {
            showFailStat("not loaded");
            if (adListener != null) {
                adListener.onAdShowFailed();
            }
            return;
        }
        Runnable onClick = () -> {
            if (adListener != null) {
                adListener.onAdClicked();
            }
        };
        if (params != null && params.getBannerContainer() != null) {
            TextView text = new TextView(activity != null ? activity : context);
            text.setText("GDT ad " + positionId);
            text.setGravity(Gravity.CENTER);
            text.setOnClickListener(v -> onClick.run());
            text.setTextColor(Color.BLACK);
            text.setBackgroundColor(Color.LTGRAY);
            params.getBannerContainer().addView(text);
            if (adListener != null) {
                adListener.onAdShowed();
            }
        } else if (activity != null) {
            PlainAds.dialog(activity, "GDT ad " + positionId, () -> {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }, onClick, () -> {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            });
        }
    }
}
