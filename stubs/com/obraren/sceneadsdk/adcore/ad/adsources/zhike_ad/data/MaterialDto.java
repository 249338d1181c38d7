// Stand-in for the maker's ad SDK: the material (texts, images) of a Zhike ad.
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data;

public class MaterialDto {
}
