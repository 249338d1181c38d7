/*
 * Declares the contract for bringing the app, or a given activity class, to the foreground, with
 * init taking the Application and ensureActive as a separate entry point.
 */
package com.melmetor

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import net.app.AppContext

interface IActivityManagerHook {
    fun ensureActive()

    fun init(application: Application)

    fun bringToFront(listener: ActivityManagerProxy.BringToFrontListener, intent: Intent? = null)

    fun <T : Activity?> bringActivityToFront(context: Context, clazz: Class<T>, intent: Intent): Boolean
    /**
     * The callback receives a ContextLike; context defaults to AppContext.get(), evaluated on each
     * call that omits it.
     */
    fun bringToFront(listener: Function1<@ParameterName(name = "context") ContextLike, Unit>,
                     context: Context = AppContext.get())

}
