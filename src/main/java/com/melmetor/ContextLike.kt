/*
 * Abstracts a context that can start activities and hand back the underlying Context.
 */
package com.melmetor

import android.content.Context
import android.content.Intent

interface ContextLike {
    fun startActivity(intent: Intent)

    fun unwrap(): Context

    companion object
}
