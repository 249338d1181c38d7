// Stand-in for the maker's ad SDK: the functions of the inside-guide (in-app promotion) module.
package com.obraren.sceneadsdk.base.services.function;

import com.obraren.sceneadsdk.base.services.function.insideguide.InsideGuideDetail;
import com.obraren.sceneadsdk.base.services.function.insideguide.InsideGuideDownloadListener;

import java.util.List;

public interface FunctionInsideGuide {
    void guideAttribution(InsideGuideDetail detail);

    void download();

    InsideGuideDetail check();

    void setDownloadListener(InsideGuideDownloadListener listener);

    void install(String path);

    List<InsideGuideDetail> guideList();
}
