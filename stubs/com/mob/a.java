// Stand-in for MobTech's MobSDK (obfuscated entry class): S switches its wake-up on or off; no Mob service here.
package com.mob;

public class a {
    private static volatile boolean enabled;

    public static void S(boolean enable, Object callback) {
        enabled = enable;
    }
}
