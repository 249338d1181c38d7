// Stand-in for the maker's ad SDK: byte data helpers (UTF-8 text of a response body).
package com.obraren.sceneadsdk.base.utils;

import java.nio.charset.StandardCharsets;

public class DataUtils {
    public static String bytesToString(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }
}
