/*
 * Builds the app's base folder path by joining the external storage root and a name read from app
 * preferences with the file separator.
 */
package com.obraren.tool.base.constant

import android.os.Environment
import com.obraren.app.AppPrefs
import java.io.File

object Path {
    private val sdCardPathLazy: String by lazy(LazyThreadSafetyMode.NONE) { Environment.getExternalStorageDirectory().path }
    private fun getSdCardPath(): String = sdCardPathLazy

    val basePath: String = getSdCardPath() + File.separator + AppPrefs.getStringValue("")
}
