/*
 * Builds a debug page with two ways to show an ad through AdWorker: an edit item that loads
 * whatever position ID the user enters, and a button that loads a position ID read from AppPrefs.
 * In both, each action makes a new AdWorker, attaches a SimpleAdListener, calls load(), and shows
 * the ad from onAdLoaded. createModel appends the edit item first, then the button.
 */
package com.obraren.tool.tooldebug.debug

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import com.obraren.app.AppPrefs
import com.obraren.debugtools.model.DebugModel
import com.obraren.debugtools.model.subitem.DebugModelItem
import com.obraren.debugtools.model.subitem.DebugModelItemButtonFac
import com.obraren.debugtools.model.subitem.DebugModelItemEditFac
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener
import com.obraren.sceneadsdk.adcore.core.AdWorker
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import unnamed.ToastUtils3

object CreateJumpAd {

    private fun buildAd365Item(activity: Activity): DebugModelItem<*> {
        return DebugModelItemButtonFac().createButtonItem(object : DebugModelItemButtonFac.MISettingButton(AppPrefs.getStringValue("")) {
            override fun onClick(context: Context) {
                val request = SceneAdRequest(AppPrefs.getStringValue(""))
                val adWorker = AdWorker(activity, request)
                // The listener is attached before load() so that the onAdLoaded callback, which
                // shows the ad, is in place when loading finishes.
                adWorker.setAdListener(object : SimpleAdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        adWorker.show(activity)
                    }
                })
                adWorker.load()
            }
        })
    }

    private fun buildJumpRewardItem(activity: Activity): DebugModelItem<*> {
        return DebugModelItemEditFac.createEditItem(object : DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""), AppPrefs.getStringValue(""), AppPrefs.getStringValue("")) {
            override fun defaultValue(): String {
                return AppPrefs.getStringValue("")
            }

            // Rejects an empty ID with a toast and false. Otherwise it starts a load and returns
            // true at once, so true only means a request was made, not that an ad loaded. For
            // example, an empty field returns false, while any non-empty text returns true even if
            // onAdFailed fires later.
            override fun onChangeValue(context: Context, positionID: String): Boolean {
                if (TextUtils.isEmpty(positionID)) {
                    ToastUtils3.makeToastWithText(context, AppPrefs.getStringValue(""), Toast.LENGTH_SHORT).show()
                    return false
                }
                val request = SceneAdRequest(positionID)
                val adWorker = AdWorker(activity, request)
                ToastUtils3.makeToastWithText(activity, AppPrefs.getStringValue(""), Toast.LENGTH_SHORT).show()

                adWorker.setAdListener(object : SimpleAdListener() {
                    // Failures surface only as a toast carrying the message passed to onAdFailed.
                    override fun onAdFailed(msg: String) {
                        super.onAdFailed(msg)
                        ToastUtils3.makeToastWithText(activity, msg, Toast.LENGTH_SHORT).show()
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        ToastUtils3.makeToastWithText(activity, AppPrefs.getStringValue(""), Toast.LENGTH_SHORT).show()
                        adWorker.show(activity)
                    }
                })
                adWorker.load()
                return true
            }
        })
    }

    fun createModel(activity: Activity): DebugModel {
        return DebugModel.newDebugModel(activity, AppPrefs.getStringValue(""))
                .appendItem(buildJumpRewardItem(activity))
                .appendItem(buildAd365Item(activity))
    }
}
