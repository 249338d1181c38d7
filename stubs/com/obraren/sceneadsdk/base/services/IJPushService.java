// Stand-in for the maker's ad SDK: the push module's service.
package com.obraren.sceneadsdk.base.services;

public interface IJPushService {

    /** the activity that shows a pushed message's detail */
    Class<?> getDetailActivity();
}
