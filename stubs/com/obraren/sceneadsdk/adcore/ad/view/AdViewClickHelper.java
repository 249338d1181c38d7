// Stand-in for the maker's ad SDK: passes a view's clicks to a listener.
package com.obraren.sceneadsdk.adcore.ad.view;

import android.view.View;

public class AdViewClickHelper {
    private final View view;

    public AdViewClickHelper(View view) {
        this.view = view;
    }

    public void setClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
