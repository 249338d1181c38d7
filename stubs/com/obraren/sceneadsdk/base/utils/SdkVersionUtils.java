// Stand-in for the maker's ad SDK: its version.
package com.obraren.sceneadsdk.base.utils;

public class SdkVersionUtils {
    public static String getSdkVersion() {
        return "stand-in";
    }
}
