// Stand-in for the maker's ad SDK: passes a view's clicks to a listener until destroyed.
package com.obraren.sceneadsdk.adcore.ad.view;

import android.view.View;

public class ViewClickHelper {
    private View view;

    public ViewClickHelper(View view) {
        this.view = view;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public void destroy() {
        if (view != null) {
            view.setOnClickListener(null);
            view = null;
        }
    }
}
