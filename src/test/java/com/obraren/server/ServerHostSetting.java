package com.obraren.server;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.LocalRecordStore;

/**
 * Points the app's server host at a server the way the debug panel's ChangeServer does: it records the chosen host in
 * LocalRecordStore (the userId field), which HostProvider reads. The record store takes it in a debug build only and
 * reads that switch once, when first loaded, so it is switched on here as in a debug build.
 */
public final class ServerHostSetting {

    public static void pointAt(String host) {
        ReflectionHelpers.setStaticField(LocalRecordStore.class, "enabled", true);
        LocalRecordStore.saveUserId(RuntimeEnvironment.getApplication(), host);
    }
}
