/*
 * Callback interface that receives a Context when a notification fires.
 */
package unnamed;

import android.content.Context;

/**
 * Context 通知监听
 */
public interface ContextListener {

    void onNotify(Context context);
}
