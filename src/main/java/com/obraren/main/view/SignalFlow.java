/*
 * A frame that inflates a fixed item layout and, once inflation finishes, sends clicks through
 * AdViewClickHelper to an ARouter path read from AppPrefs.getStringValue.
 */
package com.obraren.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.app.AppPrefs;
import com.obraren.main.R;
import com.obraren.sceneadsdk.adcore.ad.view.AdViewClickHelper;

public class SignalFlow extends FrameLayout {
    public SignalFlow(@NonNull Context context) {
        this(context, null);
    }

    public SignalFlow(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignalFlow(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View.inflate(getContext(), R.layout.layout_signal_flow_item, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        AdViewClickHelper bridge = new AdViewClickHelper(this);
        // onFinishInflate runs only when this view is inflated from XML, so instances created in
        // code get no click handling.
        bridge.setClickListener((view) -> ARouter.getInstance().build(AppPrefs.getStringValue("")).navigation());
    }
}
