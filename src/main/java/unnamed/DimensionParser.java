/*
 * Converts dimension strings to pixels using the system display density.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;

/**
 * 尺寸字符串转像素：数字按dp换算，带 px 后缀的按像素，空串为0
 */
public final class DimensionParser {

    private DimensionParser() {
    }

    public static float parse(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0f;
        }
        String text = value.trim().toLowerCase();
        // The px suffix is checked before dp and returns the number unscaled. For example, "12PX"
        // gives 12 after lowercasing.
        if (text.endsWith("px")) {
            return Float.parseFloat(text.substring(0, text.length() - 2).trim());
        }
        if (text.endsWith("dp")) {
            text = text.substring(0, text.length() - 2).trim();
        }
        // "8dp" and "8" both give 8 times the density, which is 24 at density 3. Non-numeric text
        // throws NumberFormatException.
        return Float.parseFloat(text) * Resources.getSystem().getDisplayMetrics().density;
    }
}
