// Stand-in for the maker's ad SDK: the current time, corrected by the server time stamp it last saw.
package com.obraren.sceneadsdk.base.utils;

public class TimeUtils {
    private static volatile long serverOffset;

    public static long now() {
        return System.currentTimeMillis() + serverOffset;
    }

    /** Saves the server's time stamp (ms); later now() follows the server clock. */
    public static void saveTimeStamp(long serverTime) {
        if (serverTime > 0) {
            serverOffset = serverTime - System.currentTimeMillis();
        }
    }
}
