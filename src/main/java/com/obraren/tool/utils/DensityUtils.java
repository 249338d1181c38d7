/*
 * Converts dp to pixels with the system display density and rounds: 10 dp at density 2.75 is 27.5,
 * plus 0.5 is 28.0, truncated to 28.
 */
package com.obraren.tool.utils;

import android.content.res.Resources;

public class DensityUtils {

    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
