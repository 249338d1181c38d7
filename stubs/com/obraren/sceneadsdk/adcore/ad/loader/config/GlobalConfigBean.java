// Stand-in for the maker's ad SDK: the global ad configuration the server delivers (kept as JSON in MMKV).
package com.obraren.sceneadsdk.adcore.ad.loader.config;

import java.util.List;
import java.util.Map;

public class GlobalConfigBean {
    public List<Map<String, Object>> configs;
}
