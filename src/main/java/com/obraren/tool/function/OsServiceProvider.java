/*
 * Maps the IOsServiceProvider interface onto static AdSdkFacade calls and is registered with
 * ARouter under a fixed route, so it can be fetched by path. init does nothing. initialize turns
 * facade logging on or off with the showMissingPermission flag, then starts the SDK, passing null
 * in place of adPositionId.
 */
package com.obraren.tool.function;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import unnamed.AdSdkFacade;
import unnamed.IOsServiceProvider;

@Route(path = "/tooloutside/provider/osService")
public class OsServiceProvider implements IOsServiceProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void initialize(Application application, String appId, String secretKey, String adPositionId, boolean showMissingPermission, String channel) {
        AdSdkFacade.setLogcatEnabled(showMissingPermission);
        AdSdkFacade.initSdkInternal(application, appId, secretKey, null, showMissingPermission, channel);
    }

    @Override
    public boolean isInitialized() {
        return AdSdkFacade.isInitialized();
    }

    @Override
    public void registerCallbacks(Application application) {
        AdSdkFacade.registerCallbacks(application);
    }

    @Override
    public void setDebugMode(boolean debug) {
        AdSdkFacade.setOAEnabled(debug);
    }
}
