// Stand-in for the maker's ad SDK: its named key-value stores (MMKV).
package com.obraren.sceneadsdk.base.utils;

import com.tencent.mmkv.MMKV;

public class StorageUtils {
    public static MMKV getStorage(String name) {
        return MmkvUtils.getMmkv(name);
    }
}
