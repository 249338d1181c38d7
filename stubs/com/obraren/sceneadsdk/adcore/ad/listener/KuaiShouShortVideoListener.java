// Stand-in for the maker's ad SDK: an app listener that also receives a loaded Kuaishou content page.
package com.obraren.sceneadsdk.adcore.ad.listener;

import com.obraren.sceneadsdk.ad.data.result.KsContentPageProxy;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public interface KuaiShouShortVideoListener extends IAdListener {
    void onContentLoaded(KsContentPageProxy contentPageProxy);
}
