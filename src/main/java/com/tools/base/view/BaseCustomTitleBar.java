/*
 * Title bar laid out horizontally that holds only a vertically centred "返回" text view; the page
 * supplies its click listener.
 */
package com.tools.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 页面标题栏：左侧返回
 */
public class BaseCustomTitleBar extends LinearLayout {

    private final TextView backView;

    public BaseCustomTitleBar(Context context) {
        this(context, null);
    }

    public BaseCustomTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16dp converted to pixels; at density 2.0 this gives 32px of padding on every side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        backView = new TextView(context);
        backView.setText("返回");
        addView(backView);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    /**
     * Alias for setOnBackClickListener.
     */
    public void setBackClickListener(OnClickListener listener) {
        setOnBackClickListener(listener);
    }
}
