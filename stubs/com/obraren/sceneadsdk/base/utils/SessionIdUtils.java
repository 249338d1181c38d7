// Stand-in for the maker's ad SDK: the id of this run of the app (one per process).
package com.obraren.sceneadsdk.base.utils;

import java.util.UUID;

public class SessionIdUtils {
    private static final String SESSION_ID = UUID.randomUUID().toString();

    public static String getSessionId() {
        return SESSION_ID;
    }
}
