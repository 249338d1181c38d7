// Stand-in for the maker's ad SDK: the high-eCPM position configuration the server delivers (kept as JSON in MMKV).
package com.obraren.sceneadsdk.adcore.ad.data;

public class HighEcpmPositionConfigBean {
}
