// Stand-in for the maker's ad SDK: a Pangle app ad's download listener under the name the app uses (as AdDownloadListener).
package com.obraren.sceneadsdk.adcore.ad.listener;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

public class AppDownloadListener extends AdDownloadListener {

    public AppDownloadListener(AdLoader adLoader) {
        super(adLoader);
    }
}
