/*
 * An image view whose playAnimation sets both scale axes to zero, then animates them to full size
 * over 500 ms, so a repeat call restarts from nothing.
 */
package com.obraren.page.speedup;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 加速完成的勾选图标，播放一次缩放出现的动画
 */
public class CompleteLogoView extends AppCompatImageView {

    public CompleteLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playAnimation() {
        setScaleX(0f);
        setScaleY(0f);
        animate().scaleX(1f).scaleY(1f).setDuration(500).start();
    }
}
