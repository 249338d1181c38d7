// Stand-in for the maker's ad SDK: the ids of one ad source (network) as the server delivers them.
package com.obraren.sceneadsdk.adcore.ad.loader.config;

public class AdSourceIDConfig {
    /** the ad network's name */
    public String platform;

    @Override
    public String toString() {
        return "AdSourceIDConfig{platform=" + platform + "}";
    }
}
