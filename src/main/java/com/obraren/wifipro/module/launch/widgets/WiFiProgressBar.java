/*
 * ProgressBar subclass that adds only the constructor used when inflating from XML attributes.
 */
package com.obraren.wifipro.module.launch.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 启动页加载进度条
 */
public class WiFiProgressBar extends ProgressBar {

    public WiFiProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
