// Stand-in for the maker's ad SDK: a Mintegral native ad (Campaign) as the SDK's NativeAd; the SDK names this class
// "k" and its "bind to the showing activity" step "c".
package com.obraren.sceneadsdk.adcore.ad.data.result;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBNativeHandler;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class k extends NativeAd<Campaign> {
    private final ViewGroup container;
    private final MBNativeHandler handler;
    private Activity activity;

    public k(ViewGroup container, Campaign campaign, MBNativeHandler handler, IAdListener adListener) {
        super(campaign, adListener);
        this.container = container;
        this.handler = handler;
    }

    /** The activity the ad is shown in. */
    public void c(Activity activity) {
        this.activity = activity;
    }

    @Override
    public String getTitle() {
        return adObject.getAppName();
    }

    @Override
    protected void registerView(ViewGroup container, View view) {
        if (handler != null) {
            handler.registerView(view, adObject);
        }
    }
}
