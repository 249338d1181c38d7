/*
 * Declares the same foreground operations as the hook interface, except that bringActivityToFront
 * accepts any Class rather than a typed Activity class, and the listener overload's optional
 * intent defaults to null.
 */
package com.melmetor

import android.app.Application
import android.content.Context
import android.content.Intent
import net.app.AppContext

interface IActivityManagerProxy {
    fun bringActivityToFront(context: Context, clazz: Class<*>, intent: Intent): Boolean

    fun bringToFront(callback: ActivityManagerProxy.BringToFrontListener, pendableIntent: Intent? = null)
    fun bringToFront(callback: (ContextLike) -> Unit, context: Context = AppContext.get())

    fun ensureActive()

    fun init(app: Application)
}
