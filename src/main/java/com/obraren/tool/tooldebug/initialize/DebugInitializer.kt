/*
 * An androidx.startup Initializer that, in the main process only, puts a DebugView on each resumed
 * activity and takes one off on pause. All activities share one FIFO deque: resume adds a view at
 * the tail and pause removes the head. When resume and pause alternate, the view removed is the
 * one just added. Activities whose toString contains a name from
 * MetaDataReader.getInterceptNames() are skipped in both callbacks, so they never add or remove a
 * view.
 */
package com.obraren.tool.tooldebug.initialize

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

import androidx.startup.Initializer

import com.obraren.tool.tooldebug.debug.view.DebugView
import com.obraren.tool.utils.ProcessUtils

import java.util.Deque
import java.util.LinkedList

import unnamed.MetaDataReader

class DebugInitializer : Initializer<Unit> {
    /**
     * Holds every view currently added; the tail gets offers on resume and the head is polled on
     * pause.
     */
    private val deque: Deque<DebugView> = LinkedList()
    /**
     * One params object is shared by every added view: wrap content in both directions.
     */
    private val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

    init {
        // The margin is in pixels and pushes the view 200px down from the top of the content area.
        layoutParams.topMargin = 200
    }

    override fun create(context: Context) {
        // Other processes return without registering callbacks, so they never show the view.
        if (!ProcessUtils.isMainProcess(context)) {
            return
        }
        val app = context.applicationContext as Application
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                if (!isIntercept(activity.toString())) {
                    val rootView: ViewGroup = activity.window.decorView.findViewById(android.R.id.content)
                    // A new view is made on every resume, so returning to an activity adds a fresh
                    // one.
                    val view = DebugView(activity)
                    deque.offer(view)
                    rootView.addView(view, layoutParams)
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityPaused(activity: Activity) {
                if (!isIntercept(activity.toString())) {
                    // Skips removal when the deque is empty, for example when a pause arrives with
                    // no matching resume.
                    if (deque.peek() != null) {
                        // Removes the oldest queued view from whichever parent holds it.
                        val view = deque.poll()
                        (view?.parent as ViewGroup).removeView(view)
                    }
                }
            }

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}

            override fun onActivityStarted(activity: Activity) {}
        })
    }

    /**
     * Has no dependencies, so startup may run it before any other initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    // 名称包含拦截列表中任一项的页面不显示调试视图
    private fun isIntercept(activityName: String): Boolean {
        // Matching is by substring: a name such as "a.b.SplashActivity@1f" is skipped if the list
        // holds "Splash". An empty list never skips anything.
        MetaDataReader.getInterceptNames().forEach {
            if (activityName.contains(it)) return true
        }
        return false
    }
}
