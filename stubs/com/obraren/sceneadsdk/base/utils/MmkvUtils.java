// Stand-in for the maker's ad SDK: opens a named MMKV store.
package com.obraren.sceneadsdk.base.utils;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.tencent.mmkv.MMKV;

public class MmkvUtils {
    public static MMKV getMmkv(String name) {
        if (MMKV.getRootDir() == null && SceneAdSdk.getApplication() != null) {
            MMKV.initialize(SceneAdSdk.getApplication());
        }
        return MMKV.mmkvWithID(name);
    }
}
