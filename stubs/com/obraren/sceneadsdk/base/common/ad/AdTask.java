// Stand-in for the maker's ad SDK: a task the SDK runs for an ad position and whose result it waits for.
package com.obraren.sceneadsdk.base.common.ad;

public interface AdTask {

    void load(AdTaskCallback callback);
}
