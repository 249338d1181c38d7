/*
 * Reports each widget lifecycle broadcast through ReportUtils and gives widgets a way to build
 * PendingIntents. Every overridden callback first lets AppWidgetProvider do its normal handling
 * and then sends a report whose two arguments are strings read from AppPrefs, so any subclass gets
 * the reporting without overriding anything. The companion helpers wrap PendingIntent.getService,
 * getActivity and getBroadcast between a PushAutoTrackHelper call on the request arguments and one
 * on the created PendingIntent.
 */
package com.obraren.tool.desktop.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.obraren.app.AppPrefs
import com.obraren.tool.utils.ReportUtils

/**
 * 标准widget相关广播统计
 */
open class BaseAppWidgetProvider : AppWidgetProvider() {
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        ReportUtils.report(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""))
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        ReportUtils.report(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""))
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        ReportUtils.report(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""))
    }

    /**
     * super.onReceive dispatches the standard widget actions to the callbacks above, so such a
     * broadcast is reported twice: first from the matching callback, then from this line.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        ReportUtils.report(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""))
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        ReportUtils.report(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""))
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        ReportUtils.report(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""))
    }

    companion object {
        
        /**
         * Called statically from Java as well, thanks to JvmStatic; the hook before creation sees
         * only the request arguments, the hook after also receives the created PendingIntent.
         */
        @JvmStatic
        fun getServicePendingIntent(context: Context?, requestCode: Int, intent: Intent, flags: Int): PendingIntent? {
            // A null context gives null without touching PendingIntent, so callers must handle a
            // missing result.
            if (context == null) return null
            return try {
                PushAutoTrackHelper.hookIntentGetService(context, requestCode, intent, flags)
                val pendingIntent = PendingIntent.getService(context, requestCode, intent, flags)
                PushAutoTrackHelper.hookPendingIntentGetService(pendingIntent, context, requestCode, intent, flags)
                pendingIntent
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun getActivityPendingIntent(context: Context?, requestCode: Int, intent: Intent, flags: Int): PendingIntent? {
            // Same pattern as getServicePendingIntent, but for a PendingIntent that starts an
            // activity.
            if (context == null) return null
            return try {
                PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, flags)
                val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flags)
                PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, flags)
                pendingIntent
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun getBroadcastPendingIntent(context: Context?, requestCode: Int, intent: Intent, flags: Int): PendingIntent? {
            // Same pattern again, for a PendingIntent that sends a broadcast; failures likewise
            // collapse to null.
            if (context == null) return null
            return try {
                PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent, flags)
                val pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, flags)
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestCode, intent, flags)
                pendingIntent
            } catch (e: Exception) {
                null
            }
        }
    }
}
