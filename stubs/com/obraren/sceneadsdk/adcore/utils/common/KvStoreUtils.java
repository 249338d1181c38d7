// Stand-in for the maker's ad SDK: opens a named key-value (MMKV) store.
package com.obraren.sceneadsdk.adcore.utils.common;

import com.obraren.sceneadsdk.base.utils.MmkvUtils;
import com.tencent.mmkv.MMKV;

public class KvStoreUtils {
    public static MMKV getStore(String name) {
        return MmkvUtils.getMmkv(name);
    }
}
