// Stand-in for the maker's ad SDK: the config module's service.
package com.obraren.sceneadsdk.base.services;

public interface ISdkConfigService {
    String getCity();
}
