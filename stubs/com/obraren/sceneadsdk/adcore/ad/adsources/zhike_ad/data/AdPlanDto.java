// Stand-in for the maker's ad SDK: one ad plan of the maker's own ("zhike") ads.
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data;

public class AdPlanDto {
}
