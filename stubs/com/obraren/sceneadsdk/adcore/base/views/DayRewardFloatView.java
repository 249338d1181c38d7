// Stand-in for the maker's ad SDK: the daily reward float view; showing a reward makes it visible.
package com.obraren.sceneadsdk.adcore.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.obraren.sceneadsdk.base.beans.AdModuleExcitationBean;

public class DayRewardFloatView extends FrameLayout {

    private boolean autoDismiss = true;

    public DayRewardFloatView(Context context) {
        super(context);
    }

    public DayRewardFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void showReward(AdModuleExcitationBean bean) {
        setVisibility(VISIBLE);
        if (autoDismiss) {
            postDelayed(() -> setVisibility(GONE), 3000);
        }
    }
}
