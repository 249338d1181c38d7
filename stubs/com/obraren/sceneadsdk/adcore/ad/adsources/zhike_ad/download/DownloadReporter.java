// Stand-in for the maker's ad SDK: remembers the packages downloaded through zhike ads (to report their install).
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class DownloadReporter {
    private static final DownloadReporter instance = new DownloadReporter();
    private final Set<String> packageNames = Collections.synchronizedSet(new LinkedHashSet<>());

    public static DownloadReporter getInstance() {
        return instance;
    }

    public void addPackageName(String packageName) {
        if (packageName != null) {
            packageNames.add(packageName);
        }
    }
}
