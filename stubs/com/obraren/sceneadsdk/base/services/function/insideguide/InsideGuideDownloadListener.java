// Stand-in for the maker's ad SDK: listener of the inside-guide module's APK download.
package com.obraren.sceneadsdk.base.services.function.insideguide;

public interface InsideGuideDownloadListener {
    void downloading(InsideGuideDetail detail, float progress);

    void downloadNeed(InsideGuideDetail detail, InsideGuideError error);

    void downloadFinish(InsideGuideDetail detail);
}
