/*
 * Static lookups that pass an id and a second argument to one shared XorStringCodec through its
 * transform, reverse or matches method and return the result.
 */
package com.obraren.app;

import unnamed.XorStringCodec;

/**
 * 通过 XorStringCodec 查询配置值
 */
public final class AppPrefs {

    private static final XorStringCodec store = new XorStringCodec();

    public static String getStringValue(String id) {
        return store.transform(id, "");
    }

    public static String getStringValueAlt(String id) {
        return store.reverse(id, "");
    }

    public static boolean isEnabled(String id) {
        return store.matches(id, "");
    }
}
