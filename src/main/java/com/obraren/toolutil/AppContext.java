/*
 * Returns the Application held by AppHelper, which is null until AppHelper.init runs.
 */
package com.obraren.toolutil;

import android.content.Context;

import unnamed.AppHelper;

/**
 * 应用的 Context
 */
public class AppContext {

    public static Context get() {
        return AppHelper.getApplication();
    }
}
