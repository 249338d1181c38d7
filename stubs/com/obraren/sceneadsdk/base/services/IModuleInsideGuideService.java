// Stand-in for the maker's ad SDK: the inside-guide module service that the app implements (found by ServiceLocator).
package com.obraren.sceneadsdk.base.services;

import android.app.Application;

import com.obraren.sceneadsdk.base.services.function.FunctionInsideGuide;

public interface IModuleInsideGuideService extends FunctionInsideGuide {
    void init(Application application);
}
