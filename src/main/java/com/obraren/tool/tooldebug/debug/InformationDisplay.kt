/*
 * Builds a read-only debug page of copyable device and app values. Each entry becomes a copy item
 * whose shown value is the data and whose title is a label from AppPrefs.
 */
package com.obraren.tool.tooldebug.debug

import android.app.Activity
import com.obraren.app.AppPrefs
import com.obraren.debugtools.model.DebugModel
import com.obraren.debugtools.model.subitem.DebugModelItem
import com.obraren.debugtools.model.subitem.DebugModelItemCopyFac
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk
import com.obraren.tool.utils.DeviceUtils
import com.obraren.tool.utils.PackageInfoUtils
import unnamed.ChannelReader
import unnamed.ConfigPrefs
import unnamed.DeviceIdHelper

object InformationDisplay {

    // key is the copied content, value is the item's title
    private fun buildCopyItem(key: String, value: String): DebugModelItem<*> {
        // Both callbacks return the captured arguments, so each item's title and value are fixed
        // when createModel runs.
        return DebugModelItemCopyFac().createCopyItem(object : DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy {
            override fun showTitle(): String {
                return value
            }

            override fun showValue(): String {
                return key
            }
        })
    }

    fun createModel(activity : Activity): DebugModel {
        // Values are read once while the chain is built, in this order: channel, cached config,
        // package value via toString, Android ID, OAID, and a final item. A null OAID is replaced
        // by a label from AppPrefs, so every item gets a non-null string.
        return DebugModel.newDebugModel(activity, AppPrefs.getStringValue(""))
                .appendItem(buildCopyItem(ChannelReader.getChannel(activity) , AppPrefs.getStringValue("")))
                .appendItem(buildCopyItem(ConfigPrefs.getCachedValue() , AppPrefs.getStringValue("")))
                .appendItem(buildCopyItem(PackageInfoUtils.getPackageValue(activity , activity.packageName).toString() , AppPrefs.getStringValue("")))
                // The title depends on whether both device id sources agree
                .appendItem(buildCopyItem(DeviceIdHelper.getAndroidId(activity) , AppPrefs.getStringValue(if(DeviceUtils.getDeviceId(activity) == DeviceIdHelper.getAndroidId(activity)) "" else "")))
                .appendItem(buildCopyItem(SceneAdSdk.getMdidInfo().oaid ?: AppPrefs.getStringValue("") , AppPrefs.getStringValue("")))
                .appendItem(buildCopyItem("", AppPrefs.getStringValue("")))
    }
}
