// Stand-in for the maker's ad SDK: the page's error view; a click on it runs the refresh listener.
package com.obraren.sceneadsdk.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CommonErrorView extends FrameLayout {

    public CommonErrorView(Context context) {
        super(context);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
