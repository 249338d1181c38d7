// Stand-in for the maker's content SDK: finds its modules; both give the ad SDK's application as their context.
package com.obraren.content.module;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

public final class Module {

    private Module() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        if (type == IBaiduModule.class) {
            IBaiduModule module = SceneAdSdk::getApplication;
            return (T) module;
        }
        if (type == IContentBaseModule.class) {
            IContentBaseModule module = SceneAdSdk::getApplication;
            return (T) module;
        }
        return null;
    }
}
