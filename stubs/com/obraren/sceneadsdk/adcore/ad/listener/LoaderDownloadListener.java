// Stand-in for the maker's ad SDK: a Pangle app ad's download listener under the name the app uses (as AdDownloadListener).
package com.obraren.sceneadsdk.adcore.ad.listener;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

public class LoaderDownloadListener extends AdDownloadListener {

    public LoaderDownloadListener(AdLoader adLoader) {
        super(adLoader);
    }
}
