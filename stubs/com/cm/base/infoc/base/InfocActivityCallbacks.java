// Stand-in for Cheetah Mobile's infoc reporting SDK: its activity lifecycle hook (it reports nothing here).
package com.cm.base.infoc.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Each of the seven lifecycle callbacks has an empty body, so registering this records nothing.
 */
public class InfocActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
