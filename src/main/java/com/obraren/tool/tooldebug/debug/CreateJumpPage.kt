/*
 * Builds a debug page with two buttons that start activities from the captured activity. One
 * resolves its target class at run time through reflection, and the other opens DebugURLActivity
 * directly. createModel appends them in that order to a DebugModel titled from AppPrefs.
 */
package com.obraren.tool.tooldebug.debug

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.obraren.app.AppPrefs
import com.obraren.debugtools.model.DebugModel
import com.obraren.debugtools.model.subitem.DebugModelItem
import com.obraren.debugtools.model.subitem.DebugModelItemButtonFac
import com.obraren.tool.tooldebug.debug.activity.DebugURLActivity
import unnamed.ToastUtils3

object CreateJumpPage {

    private fun buildJumpToSongItem(activity: Activity): DebugModelItem<*> {
        return DebugModelItemButtonFac().createButtonItem(object : DebugModelItemButtonFac.MISettingButton(AppPrefs.getStringValue("")) {
            override fun onClick(context: Context) {
                // The target activity's class name is looked up by reflection
                try {
                    // The helper class is instantiated through its no-argument constructor, and a
                    // one-String method on it maps a key to the target class name; all of these
                    // names come from AppPrefs.
                    val targetClass = Class.forName(AppPrefs.getStringValue(""))
                    val resolveMethod = targetClass.getMethod(AppPrefs.getStringValue(""), String::class.java)
                    val constructor = targetClass.newInstance()
                    val s = resolveMethod.invoke(constructor, AppPrefs.getStringValue(""))
                    // A null result throws NullPointerException rather than starting anything;
                    // only ClassNotFoundException, from either Class.forName call, is turned into
                    // a toast.
                    if (s != null) {
                        val intent = Intent(activity, Class.forName(s as String))
                        activity.startActivity(intent)
                    } else {
                        throw NullPointerException(AppPrefs.getStringValue(""))
                    }
                } catch (e: ClassNotFoundException) {
                    ToastUtils3.makeToastWithText(context, AppPrefs.getStringValue(""), Toast.LENGTH_SHORT).show()
                }
            }
        })

    }

    private fun buildJumpToUrlItem(activity : Activity): DebugModelItem<*> {
        return DebugModelItemButtonFac().createButtonItem(object : DebugModelItemButtonFac.MISettingButton(AppPrefs.getStringValue("")) {
            override fun onClick(context: Context) {
                // Uses the captured activity rather than the onClick context to build and start
                // the intent.
                val intent = Intent(activity , DebugURLActivity::class.java)
                activity.startActivity(intent)
            }
        })
    }

    fun createModel(activity : Activity): DebugModel {
        return DebugModel.newDebugModel(activity, AppPrefs.getStringValue(""))
                .appendItem(buildJumpToSongItem(activity))
                .appendItem(buildJumpToUrlItem(activity))
    }
}
