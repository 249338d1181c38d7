/*
 * Process-wide holder for one optional listener; notifying while none is set does nothing.
 */
package unnamed

import android.content.Context

object ListenerHolder {
    private var listener: ContextListener? = null

    fun notifyListener(context: Context?) {
        listener?.onNotify(context)
    }

    fun setListener(l: ContextListener?) {
        listener = l
    }
}
