/*
 * Builds a debug panel section with three entries: a three-way choice, a device id editor and a
 * channel editor. The choice and id entries both go through updateSettingFile, which rewrites a
 * file on external storage so that it ends with one line for the current SDK product id. After
 * that write, ConfigRefresher.refresh is called and a toast is shown. The channel entry hands its
 * value to LocalRecordStore instead. Each call to createDebugModel builds new items, and each item
 * keeps the activity for its toasts.
 */
package com.obraren.tool.tooldebug.debug

import android.app.Activity
import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.obraren.app.AppPrefs
import com.obraren.debugtools.model.DebugModel
import com.obraren.debugtools.model.subitem.DebugModelItem
import com.obraren.debugtools.model.subitem.DebugModelItemChangeFac
import com.obraren.debugtools.model.subitem.DebugModelItemEditFac
import com.obraren.debugtools.model.subitem.ExpandItem
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk
import com.obraren.tool.utils.ConfigRefresher
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import unnamed.ChannelReader
import unnamed.DeviceIdHelper
import unnamed.LocalRecordStore
import unnamed.ToastUtils3

object InformationEdit {
    /**
     * Builds a selection entry with three options whose data values are 0, 1 and 2, and
     * onChangeValue branches on those values; every title and label comes from an AppPrefs lookup.
     */
    private fun createTailNumberItem(activity: Activity): DebugModelItem<*> {
        return DebugModelItemChangeFac()
            .create(object : DebugModelItemChangeFac.DebugModelItemChange.ISettingChange<Int> {
                override fun showTitle(): String {
                    return AppPrefs.getStringValue("")
                }

                override fun defaultValue(): List<ExpandItem<Int>> {
                    return listOf(object : ExpandItem<Int>() {
                        override fun showTitle(): String {
                            return AppPrefs.getStringValue("")
                        }

                        override fun data(): Int {
                            return 0
                        }
                    }, object : ExpandItem<Int>() {
                        override fun showTitle(): String {
                            return AppPrefs.getStringValue("")
                        }

                        override fun data(): Int {
                            return 1
                        }
                    }, object : ExpandItem<Int>() {
                        override fun showTitle(): String {
                            return AppPrefs.getStringValue("")
                        }

                        override fun data(): Int {
                            return 2
                        }

                    })
                }

                override fun defaultChange(): String {
                    return AppPrefs.getStringValue("")
                }

                override fun changePageTitle(): String {
                    return AppPrefs.getStringValue("")
                }

                /**
                 * 当前配置变化了
                 */
                override fun onChangeValue(context: Context, value: ExpandItem<Int>) {
                    // Value 0 writes an empty url, while 1 and 2 build the url from the stored
                    // record followed by an AppPrefs string; any other value writes nothing but
                    // still refreshes and toasts.
                    when (value.data()) {
                        0 -> {
                            updateSettingFile("")
                        }
                        1 -> {
                            updateSettingFile(
                                LocalRecordStore.getRecord() + AppPrefs.getStringValue("")
                            )
                        }
                        2 -> {
                            updateSettingFile(
                                LocalRecordStore.getRecord() + AppPrefs.getStringValue("")
                            )
                        }
                    }
                    // Runs only after updateSettingFile has returned, so whatever it triggers
                    // comes after the file is rewritten.
                    ConfigRefresher.refresh()
                    ToastUtils3.makeToastWithText(
                        activity,
                        AppPrefs.getStringValue(""),
                        0
                    ).show()
                }
            })
    }

    /**
     * 普通debugModel
     */
    fun createDebugModel(activity: Activity): DebugModel {
        // Entries appear in append order: choice, device id, then channel.
        return DebugModel.newDebugModel(activity, AppPrefs.getStringValue(""))
            .appendItem(createTailNumberItem(activity))
            .appendItem(createDeviceIdItem(activity))
            .appendItem(createApkChannelItem(activity))
    }

    /**
     * createDeviceIdItem
     */
    private fun createDeviceIdItem(activity: Activity): DebugModelItem<*> {
        // Read once when the item is built and passed as the entry's first constructor argument.
        val androidId = DeviceIdHelper.getAndroidId(activity)
        return DebugModelItemEditFac.createJumpTestItem(
            object : DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                androidId,
                AppPrefs.getStringValue(""),
                AppPrefs.getStringValue(""),
                AppPrefs.getStringValue("")
            ) {
                override fun onChangeValue(context: Context, value: String): Boolean {
                    // The typed text goes to updateSettingFile unchanged, so empty text leaves
                    // nothing after the product id and its AppPrefs string.
                    updateSettingFile(value)
                    ConfigRefresher.refresh()
                    ToastUtils3.makeToastWithText(
                        activity,
                        AppPrefs.getStringValue(""),
                        0
                    ).show()
                    return false
                }
            })
    }

    /**
     * createApkChannelItem
     */
    private fun createApkChannelItem(activity: Activity): DebugModelItem<*> {
        return DebugModelItemEditFac()
            .create(object : DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit {
                override fun showTitle(): String {
                    return AppPrefs.getStringValue("")
                }

                override fun defaultValue(): String {
                    // The field starts from the channel read from the activity each time a default
                    // is asked for.
                    return ChannelReader.getChannel(activity)
                }

                override fun rightButtonShow(): String {
                    return AppPrefs.getStringValue("")
                }

                override fun editDialogTitleShow(): String {
                    return AppPrefs.getStringValue("")
                }

                override fun onChangeValue(context: Context, value: String): Boolean {
                    // Empty input saves nothing and returns false.
                    if (!TextUtils.isEmpty(value)) {
                        // A value equal to the AppPrefs string is stored as empty; anything else
                        // is stored as typed, e.g. "abc" saves "abc".
                        LocalRecordStore.saveDeviceId(
                            context,
                            if (AppPrefs.getStringValue("") == value) "" else value
                        )
                        ToastUtils3.showToast(
                            context,
                            AppPrefs.getStringValue("")
                        )
                        return true
                    }
                    return false
                }
            })
    }

    /**
     * 更新配置文件
     */
    private fun updateSettingFile(apiUrl: String?) {
        // Null, empty, or equal to the AppPrefs string all give an empty url, so apiUrl!! is only
        // evaluated for a non-empty value.
        val urlNull = TextUtils.isEmpty(apiUrl) || AppPrefs.getStringValue("") == apiUrl
        val url: String = if (urlNull) "" else apiUrl!!
        val parh =
            Environment.getExternalStorageDirectory().path + AppPrefs.getStringValue("")
        val file = File(parh)
        // Creates missing parent directories and an empty file; if creation throws, the exception
        // is dropped and the read step's catch covers the missing file.
        if (!file.exists()) {
            file.parentFile.mkdirs()
            try {
                file.createNewFile()
            } catch (e: IOException) {
            }

        }
        val stringBuffer = StringBuffer()
        try {
            BufferedReader(FileReader(file)).use { reader ->
                var line = reader.readLine()
                while (line != null) {
                    //过滤掉包含产品id的行，之后在末尾追加最新的值
                    if (!line.contains(SceneAdSdk.getPrdid(), false)) {
                        stringBuffer.append(line)
                        stringBuffer.append("\n")
                    }
                    line = reader.readLine()
                }
            }
        } catch (mE: Exception) {
        }

        // No newline follows, so the file always ends with product id, AppPrefs string and url,
        // e.g. id 123 with empty url gives "123" plus that string.
        stringBuffer.append(SceneAdSdk.getPrdid() + AppPrefs.getStringValue("") + url)
        try {
            // append=false truncates, so the buffer replaces the whole previous content.
            BufferedWriter(FileWriter(file, false)).use { bufferedWriter ->
                bufferedWriter.write(stringBuffer.toString())
                bufferedWriter.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
