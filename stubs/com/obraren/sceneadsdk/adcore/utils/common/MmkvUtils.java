// Stand-in for the maker's ad SDK: opens a named MMKV store (as base.utils.MmkvUtils).
package com.obraren.sceneadsdk.adcore.utils.common;

import com.tencent.mmkv.MMKV;

public class MmkvUtils {
    public static MMKV getMmkv(String name) {
        return com.obraren.sceneadsdk.base.utils.MmkvUtils.getMmkv(name);
    }
}
