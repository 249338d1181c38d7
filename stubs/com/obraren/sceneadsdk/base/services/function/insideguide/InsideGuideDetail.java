// Stand-in for the maker's ad SDK: one app that the inside-guide (in-app promotion) module offers.
package com.obraren.sceneadsdk.base.services.function.insideguide;

public interface InsideGuideDetail {
}
