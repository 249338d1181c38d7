/*
 * Startup hook whose helper stores a non-null listener in ListenerHolder; a null listener leaves
 * the holder unchanged.
 */
package unnamed

import android.content.Context

object AppInitializer {
    fun initialize(context: Context) {
        registerListener(context, null)
    }

    private fun registerListener(context: Context, listener: ContextListener?) {
        if (listener != null) {
            ListenerHolder.setListener(listener)
        }
    }

}
