/*
 * Full-page loading container whose content comes from XML. Callers toggle it with show and hide.
 */
package com.obraren.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 页面公共加载layout
 *
 */
public class CommonLoadingLayout extends FrameLayout {

    public CommonLoadingLayout(@NonNull Context context) {
        // The shorter constructors chain to the three-argument one, passing null attributes and a
        // default style of 0.
        this(context, null);
    }

    public CommonLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
    }

    /**
     * GONE takes the layout out of measuring and layout passes, so the page reclaims its space;
     * INVISIBLE would keep that space.
     */
    public void hide(){
        setVisibility(GONE);
    }

    public void show(){
        setVisibility(VISIBLE);
    }
}
