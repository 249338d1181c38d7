/*
 * Wraps text in double quotes; a null text becomes the quoted word null.
 */
package unnamed;

/**
 * SSID/密码在 WifiConfiguration 中的写法
 */
public final class SsidUtils {

    private SsidUtils() {
    }

    /** 加上双引号 */
    public static String quote(String text) {
        return '"' + text + '"';
    }
}
