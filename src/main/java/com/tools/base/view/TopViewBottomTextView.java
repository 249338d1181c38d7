/*
 * Vertical entry view with a blue 44dp circle above a grey text label. bind sets the label and
 * makes a click anywhere on the view run the given action.
 */
package com.tools.base.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 上方图标、下方文字的功能入口，点击时执行绑定的动作
 */
public class TopViewBottomTextView extends LinearLayout {

    private final TextView bottomText;

    public TopViewBottomTextView(Context context) {
        this(context, null);
    }

    public TopViewBottomTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // 44dp in pixels; at density 3.0 the circle is 132px wide and tall.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        GradientDrawable icon = new GradientDrawable();
        icon.setShape(GradientDrawable.OVAL);
        icon.setColor(0xFF4A9CF7);
        View topView = new View(context);
        topView.setBackground(icon);
        addView(topView, new LayoutParams(size, size));
        bottomText = new TextView(context);
        bottomText.setTextColor(0xFF3B455D);
        addView(bottomText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void bind(String text, Runnable action) {
        bottomText.setText(text);
        // Each bind replaces the previous click listener. A null action is only touched, and
        // fails, when the view is clicked.
        setOnClickListener(v -> action.run());
    }
}
