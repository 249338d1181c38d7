// Stand-in for the maker's ad SDK: whether the keep-alive service (Mob) reported the app active; no such service here.
package com.obraren.sceneadsdk.keeplive;

public class MobAppActiveListener {
    private static boolean activeByMob;

    public static boolean isActiveByMob() {
        return activeByMob;
    }
}
