// Stand-in for the Pangle (bytedance openadsdk) SDK: hears the splash ad's shrink-to-corner ("click eye") steps.
package com.bytedance.sdk.openadsdk;

public interface ISplashClickEyeListener {
    boolean isSupportSplashClickEye(boolean isSupport);

    void onSplashClickEyeAnimationStart();

    void onSplashClickEyeAnimationFinish();
}
