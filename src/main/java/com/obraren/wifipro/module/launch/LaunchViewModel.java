/*
 * Reports, through a live holder, whether the splash AB variant applies: each getter call starts
 * an async request whose callback posts the result.
 */
package com.obraren.wifipro.module.launch;

import com.tools.base.live.LiveDecoration;
import com.obraren.business.module.ab.AbValueManager;
import com.obraren.tool.base.viewmodel.AbstractViewModel;

public class LaunchViewModel extends AbstractViewModel {

    /**
     * Holds no value until a callback posts one.
     */
    private final LiveDecoration<Boolean> mAbSplashLive = new LiveDecoration<>();

    private void executeAbSplashRequest() {
        // Splash AB test; group "B" enables the splash variant, failures fall back to false
        AbValueManager.getInstance().requestAbValue(171, new AbValueManager.AbValueCallback() {

            @Override
            public void onSuccess(String testId) {
                mAbSplashLive.postValue("B".equals(testId));
            }

            @Override
            public void onUnavailable() {
                mAbSplashLive.postValue(false);
            }
        });
    }

    public LiveDecoration<Boolean> getAbSplashLive() {
        // Every call issues a fresh request that posts again into the same holder.
        executeAbSplashRequest();
        return mAbSplashLive;
    }
}
