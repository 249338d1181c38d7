/*
 * Frame layout that, when constructed, inflates its startup layout through view binding and
 * attaches it as its own child.
 */
package com.obraren.wifipro.module.launch.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.obraren.app.databinding.ViewMainStartupBinding;

/**
 * 启动页视图：广告容器 + 加载进度条
 */
public class StartupView extends FrameLayout {

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated root to this view, so the returned binding need not
        // be kept.
        ViewMainStartupBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
