/*
 * Asks for one runtime permission and, once it is granted, assembles and shows the debug panel.
 * requestPermissions sets a rationale handler that always asks again, full-screen theming and a
 * PermissionCallback. A denial only shows a toast. On grant, one extra DebugModel can be loaded by
 * reflection from manifest meta-data, and it is appended after all fixed sections.
 */
package com.obraren.tool.tooldebug.debug

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.obraren.app.AppPrefs
import com.obraren.debugtools.DebugTools
import com.obraren.debugtools.model.DebugModel
import com.obraren.sceneadsdk.debug.CheckShowDebug
import unnamed.MetaDataReader
import unnamed.ToastUtils3

/**
 * 请求权限流程
 *
 * 申请权限
 */
object PermissionFlow {

    /**
     * 权限回调
     */
    class PermissionCallback(private val activity: Activity) :
        PermissionUtils.FullCallback {
        private fun checkShowDebug(activity: Activity) {
            CheckShowDebug(activity).show()
        }

        override fun onDenied(
            permissionsDeniedForever: List<String>,
            permissionsDenied: List<String>
        ) {
            // Forever-denied and plain denials get the same toast, and no panel is shown.
            ToastUtils3.showToast(
                activity,
                AppPrefs.getStringValue("")
            )
        }

        override fun onGranted(permissionsGranted: List<String>) {


            // A missing method name becomes "", which makes getDeclaredMethod throw, so the
            // failure is logged.
            var cls = MetaDataReader.readMetaData(activity, AppPrefs.getStringValue(""))
            val methodName = MetaDataReader.readMetaData(activity, AppPrefs.getStringValue(""))
                ?: ""
            var debugModel: DebugModel? = null
            if (cls != null) {
                try {
                    // The class needs a no-arg constructor and a method declared on the class
                    // itself that takes exactly one Activity.
                    val clz = Class.forName(cls)
                    val method = clz.getDeclaredMethod(methodName, Activity::class.java)
                    val o = method.invoke(clz.newInstance(), activity)
                    // A null result is turned into an exception so it is logged like other
                    // failures, and a result that is not a DebugModel fails the cast and is logged
                    // too.
                    if (o == null) {
                        throw NullPointerException(AppPrefs.getStringValue(""))
                    }
                    debugModel = o as DebugModel
                } catch (e: Exception) {
                    LogUtils.d(
                        AppPrefs.getStringValue(""),
                        AppPrefs.getStringValue("") + cls + AppPrefs.getStringValue("") + methodName + AppPrefs.getStringValue("") + e.message
                    )
                }

            }

            val debugModelBuilder = DebugTools.create(activity.applicationContext)
                .appendModel(ChangeServer.createDebugModel(activity))
                .appendModel(InformationDisplay.createModel(activity))
                .appendModel(InformationEdit.createDebugModel(activity))
                .appendModel(CreateJumpPage.createModel(activity))
                .appendModel(CreateJumpAd.createModel(activity))
                .appendModel(DebugCreateRoute().getDebugModel(activity))
                .appendModel(CreateAdCheckPage.createModel(activity))
                .appendModel(DebugModel.newDebugModel(activity, AppPrefs.getStringValue("")) {
                    // The last fixed section only opens the CheckShowDebug dialog.
                    checkShowDebug(activity)
                })

            if (debugModel != null) {
                // The reflected section, if there is one, comes after every fixed section.
                debugModelBuilder.appendModel(debugModel)
            }
            debugModelBuilder.show()
        }
    }

    /**
     * 权限请求提示
     */
    fun requestPermissions(activity: Activity) {
        PermissionUtils.permission(
            AppPrefs.getStringValue("")
        )
            .rationale(this::grantRationale)
            .callback(PermissionCallback(activity))
            .theme(ScreenUtils::setFullScreen)
            .request()
    }

    private fun grantRationale(
        activity: UtilsTransActivity,
        shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest
    ) {
        // Always lets the request go ahead after the rationale.
        shouldRequest.again(true)
    }
}
