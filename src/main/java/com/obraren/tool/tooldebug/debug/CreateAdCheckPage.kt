/*
 * Builds a one-item debug page whose button opens AdCheckListActivity; createModel makes a
 * DebugModel titled from AppPrefs and appends the item from buildJumpToUrlItem.
 */
package com.obraren.tool.tooldebug.debug

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.obraren.app.AppPrefs
import com.obraren.debugtools.model.DebugModel
import com.obraren.debugtools.model.subitem.DebugModelItem
import com.obraren.debugtools.model.subitem.DebugModelItemButtonFac
import com.obraren.tool.tooldebug.debug.activity.AdCheckListActivity

object CreateAdCheckPage {

    private fun buildJumpToUrlItem(activity : Activity): DebugModelItem<*> {
        return DebugModelItemButtonFac().createButtonItem(object : DebugModelItemButtonFac.MISettingButton(AppPrefs.getStringValue("")) {
            override fun onClick(context: Context) {
                // The intent is built from and started by the captured activity, not the context
                // passed to onClick.
                val intent = Intent(activity , AdCheckListActivity::class.java)
                activity.startActivity(intent)
            }
        })
    }

    /**
     * Each call builds a new model and item, so nothing is shared between calls.
     */
    fun createModel(activity : Activity): DebugModel {
        return DebugModel.newDebugModel(activity, AppPrefs.getStringValue(""))
                .appendItem(buildJumpToUrlItem(activity))
    }
}
