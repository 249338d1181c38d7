/*
 * Implements HiService as a routed provider that keeps the app alive, refreshes the notification
 * and runs a heartbeat with the server. heartbeat does nothing when ShortcutUtils reports a limit,
 * otherwise asks the heartbeat API for a check and sends Api.requestHeartbeat only when that check
 * is false. A successful request refreshes Notifier, reapplies keep-alive outside debug builds and
 * schedules retryHeartbeat ten seconds later. Every step is logged and tracked through
 * logAndReport.
 */
package com.obraren.tool.hi.router

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.Utils
import com.obraren.app.AppPrefs
import com.obraren.tool.hi.HiHelper
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.router.ProviderRouter
import com.obraren.tool.statistics.SensorsStatistics
import com.obraren.tool.utils.ReportUtils
import com.obraren.tool.utils.ShortcutUtils
import com.obraren.tool.utils.ThreadUtils
import org.json.JSONException
import org.json.JSONObject
import unnamed.Api
import unnamed.DebugUtils
import unnamed.Guard
import unnamed.HiService
import unnamed.Notifier

/**
 * ARouter finds this implementation by this path, so changing it breaks lookups that use the old
 * path.
 */
@Route(path = "/toolhi/provider/ToolHiService")
class ToolHiServiceImp : HiService {

    /**
     * No setup is needed because every method reaches its collaborators through singletons or
     * static calls.
     */
    override fun init(context: Context?) {
    }

    /**
     * This method itself schedules nothing further after restarting HiHelper.
     */
    private fun retryHeartbeat() {
        HiHelper.getInstance().start()
        logAndReport(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""))
    }

    /**
     * 被唤醒时
     */
    override fun onAwake(activity: Activity) {
        if (!DebugUtils.isDebug()) {
            // debug包不保活
            Guard.keepAlive(activity)
        }
        // The notification is refreshed in both debug and release builds.
        Notifier.refresh(HiHelper.getInstance())
    }

    /**
     * 心跳请求
     */
    override fun heartbeat(deskCount: Int) {
        if (!ShortcutUtils.isLimited(AppPrefs.getStringValue(""))) {
            logAndReport(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + deskCount + AppPrefs.getStringValue(""))
            // If getHeartbeatApi returns null, the ?. call skips the check and no heartbeat
            // request is made.
            ProviderRouter.getInstance().getHeartbeatApi()?.check {
                logAndReport(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + deskCount + AppPrefs.getStringValue("") + it)
                if (!it) {
                    // 心跳请求
                    Api.requestHeartbeat(object : IResponse<Boolean> {
                        override fun onFailure(code: String?, msg: String?) {
                            // A failed request is only logged, with deskCount included; no retry
                            // is scheduled.
                            logAndReport(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + deskCount + AppPrefs.getStringValue(""))
                        }

                        override fun onSuccess(data: Boolean?) {
                            logAndReport(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""))
                            Notifier.refresh(HiHelper.getInstance())
                            if (!DebugUtils.isDebug()) {
                                Guard.keepAlive(Utils.getApp())
                            }
                            // 10 * 1000L is 10,000 ms, so the restart comes ten seconds after
                            // success.
                            ThreadUtils.postDelayed({ retryHeartbeat() }, 10 * 1000L)
                        }
                    })
                }
            }
        }
    }

    /**
     * Unlike heartbeat, this skips the limit and check steps; a failure and a null payload both
     * reach the callback as false.
     */
    override fun requestHeartbeat(callback: (Boolean) -> Unit) {
        Api.requestHeartbeat(object : IResponse<Boolean> {
            override fun onFailure(code: String?, msg: String?) {
                callback.invoke(false)
            }

            override fun onSuccess(data: Boolean?) {
                callback.invoke(data ?: false)
            }
        })
    }

    private fun logAndReport(action: String, content: String) {
        ReportUtils.log(AppPrefs.getStringValue(""), "$action$content")
        val data = JSONObject()
        // If put throws JSONException, the stack trace is printed and the track call is skipped,
        // though the log line above has already been written.
        try {
            data.put(AppPrefs.getStringValue(""), action)
            data.put(AppPrefs.getStringValue(""), content)
            SensorsStatistics.track(AppPrefs.getStringValue(""), data)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
