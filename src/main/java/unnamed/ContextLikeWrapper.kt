/*
 * Adapts an Android Context to ContextLike: unwrap returns the wrapped context, and activity
 * launches are routed through Alive2Entry.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.melmetor.ContextLike
import com.alive.v2.Alive2Entry

class ContextLikeWrapper(
    private var context: Context
) : ContextLike {

    override fun unwrap(): Context {
        return context
    }

    override fun startActivity(intent: Intent) {
        Alive2Entry.startActivity(context, intent)
    }

}
