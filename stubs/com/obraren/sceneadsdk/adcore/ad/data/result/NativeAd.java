// Stand-in for the maker's ad SDK: a loaded native ad that the SDK draws into a container (a plain title block); a tap
// on it is the ad's click, reported to the loader's listener through the network's own ad object.
package com.obraren.sceneadsdk.adcore.ad.data.result;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obraren.sceneadsdk.adcore.core.IAdListener;

public abstract class NativeAd<T> {
    protected final T adObject;
    protected final IAdListener adListener;

    protected NativeAd(T adObject, IAdListener adListener) {
        this.adObject = adObject;
        this.adListener = adListener;
    }

    public abstract String getTitle();

    /** Hands the drawn view to the network's ad object, which reports show and click. */
    protected abstract void registerView(ViewGroup container, View view);

    /** Draws the ad into container. */
    public void render(ViewGroup container) {
        TextView text = new TextView(container.getContext());
        text.setText(getTitle());
        text.setTextColor(Color.BLACK);
        text.setGravity(Gravity.CENTER);
        text.setMinHeight(200);
        container.addView(text);
        registerView(container, text);
    }
}
