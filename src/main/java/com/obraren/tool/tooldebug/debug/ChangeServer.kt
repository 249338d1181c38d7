/*
 * Builds a debug page that lets a tester switch the API server host and the H5 host between a
 * primary and a secondary value taken from BucketManager's config. createDebugModel is the only
 * public entry and appends two switch items built by DebugModelItemChangeFac from ISettingChange
 * callbacks. Each item shows its current host through defaultChange, offers the two hosts through
 * defaultValue and, in onChangeValue, stores a new selection through LocalRecordStore, then calls
 * ConfigRefresher.refresh() and shows a toast. All visible text is read from AppPrefs.
 */
package com.obraren.tool.tooldebug.debug

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.obraren.app.AppPrefs
import com.obraren.debugtools.model.DebugModel
import com.obraren.debugtools.model.subitem.DebugModelItem
import com.obraren.debugtools.model.subitem.DebugModelItemChangeFac
import com.obraren.debugtools.model.subitem.ExpandItem
import com.obraren.tool.bucket.BucketManager
import com.obraren.tool.network.HostProvider
import com.obraren.tool.utils.CheckUtils
import com.obraren.tool.utils.ConfigRefresher
import unnamed.LocalRecordStore
import unnamed.ToastUtils3

object ChangeServer {

    /**
     * 创建对应debug模型
     */
    fun createDebugModel(activity: Activity): DebugModel {

        // The page title comes from AppPrefs, and the items appear in append order: API server
        // switch first, then the H5 switch.
        return DebugModel.newDebugModel(activity, AppPrefs.getStringValue(""))
                .appendItem(getSwitchServer(activity))
                .appendItem(getSwitchH5Server(activity))
    }

    /**
     * Builds the H5 host switch; the closures capture activity, which is used for storage and the
     * toast instead of the context passed to onChangeValue.
     */
    private fun getSwitchH5Server(activity: Activity): DebugModelItem<*> {
        return DebugModelItemChangeFac()
                .create(object : DebugModelItemChangeFac.DebugModelItemChange.ISettingChange<String> {
                    override fun changePageTitle(): String {
                        return AppPrefs.getStringValue("")
                    }

                    override fun defaultChange(): String {
                        val builder = StringBuilder()


                        // For display, the current host is looked up with CheckUtils.check() as
                        // the argument, while onChangeValue looks it up with true.
                        val curHost = HostProvider.getH5Host(CheckUtils.check())
                        // The when has no else branch, so a host that matches neither configured
                        // value gets no label; if both configured hosts are equal, the primary
                        // branch wins because when takes the first match.
                        when (curHost) {
                            BucketManager.getConfig().getPrimaryH5Host() -> {
                                builder.append(AppPrefs.getStringValue(""))
                            }
                            BucketManager.getConfig().getSecondaryH5Host() -> {
                                builder.append(AppPrefs.getStringValue(""))
                            }
                        }

                        // The newline and host are added in every case, so an unmatched host such
                        // as "h" gives "\nh", and a primary match gives the primary label, then
                        // "\n", then the host.
                        builder.append("\n").append(curHost)
                        return builder.toString()
                    }

                    // The two options are fixed as primary then secondary, and data() reads the
                    // config on each call rather than caching the host.
                    override fun defaultValue(): List<ExpandItem<String>> {
                        return listOf(object : ExpandItem<String>() {
                            override fun showTitle(): String {
                                return AppPrefs.getStringValue("")
                            }

                            override fun data(): String? {
                                return BucketManager.getConfig().getPrimaryH5Host()
                            }
                        },
                                object : ExpandItem<String>() {
                                    override fun showTitle(): String {
                                        return AppPrefs.getStringValue("")
                                    }

                                    override fun data(): String? {
                                        return BucketManager.getConfig().getSecondaryH5Host()
                                    }
                                })
                    }

                    override fun onChangeValue(context: Context, value: ExpandItem<String>) {
                        val selectedHost = value.data()
                        val curHost = HostProvider.getH5Host(true)


                        // Picking the host already in use returns early, with nothing stored, no
                        // refresh and no toast.
                        if (curHost == selectedHost) {
                            return
                        }

                        // The selection is stored before ConfigRefresher.refresh() is called, so
                        // the refresh runs after the new value is saved.
                        LocalRecordStore.saveToken(activity, selectedHost)
                        ConfigRefresher.refresh()
                        ToastUtils3.makeToastWithText(activity, AppPrefs.getStringValue(""), Toast.LENGTH_SHORT).show()
                    }

                    override fun showTitle(): String {
                        return AppPrefs.getStringValue("")
                    }
                })
    }

    /**
     * Builds the API server switch, with the same steps as the H5 switch but using the server host
     * getters and saveUserId.
     */
    private fun getSwitchServer(activity: Activity): DebugModelItem<*> {
        return DebugModelItemChangeFac()
                .create(object : DebugModelItemChangeFac.DebugModelItemChange.ISettingChange<String> {
                    override fun changePageTitle(): String {
                        return AppPrefs.getStringValue("")
                    }

                    override fun defaultChange(): String {
                        val builder = StringBuilder()
                        val curHost = HostProvider.getServerHost(CheckUtils.check())
                        // As in the H5 switch, a host matching neither configured value is shown
                        // with no label, only "\n" and the host.
                        when (curHost) {
                            BucketManager.getConfig().getPrimaryServerHost() -> {
                                builder.append(AppPrefs.getStringValue(""))
                            }
                            BucketManager.getConfig().getSecondaryServerHost() -> {
                                builder.append(AppPrefs.getStringValue(""))
                            }
                        }

                        builder.append("\n").append(curHost)
                        return builder.toString()
                    }

                    override fun defaultValue(): List<ExpandItem<String>> {
                        return listOf(object : ExpandItem<String>() {
                            override fun showTitle(): String {
                                return AppPrefs.getStringValue("")
                            }

                            override fun data(): String? {
                                return BucketManager.getConfig().getPrimaryServerHost()
                            }
                        },
                                object : ExpandItem<String>() {
                                    override fun showTitle(): String {
                                        return AppPrefs.getStringValue("")
                                    }

                                    override fun data(): String? {
                                        return BucketManager.getConfig().getSecondaryServerHost()
                                    }
                                })
                    }

                    override fun onChangeValue(context: Context, value: ExpandItem<String>) {
                        val s = value.data()
                        val curHost = HostProvider.getServerHost(true)


                        // Reselecting the current server host is a no-op, so no refresh or toast
                        // happens.
                        if (curHost == s) {
                            return
                        }

                        // Save, refresh and toast happen in the same order as in the H5 switch.
                        LocalRecordStore.saveUserId(activity, s)
                        ConfigRefresher.refresh()
                        ToastUtils3.makeToastWithText(activity, AppPrefs.getStringValue(""), Toast.LENGTH_SHORT).show()
                    }

                    override fun showTitle(): String {
                        return AppPrefs.getStringValue("")
                    }
                })
    }


}
