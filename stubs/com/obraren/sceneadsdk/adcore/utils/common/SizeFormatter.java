// Stand-in for the maker's ad SDK: a byte count as text (B, KB, MB, GB) with the given decimals.
package com.obraren.sceneadsdk.adcore.utils.common;

import java.util.Locale;

public class SizeFormatter {
    public static String formatSize(long bytes, int decimals) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%." + decimals + "f%s", value, units[unit]);
    }
}
