/*
 * Returns the display width in pixels from the system resources, which needs no Context.
 */
package com.obraren.toolutil.screen;

import android.content.res.Resources;

/**
 * 屏幕尺寸
 */
public class ScreenSizeUtil {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
