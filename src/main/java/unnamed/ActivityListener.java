/*
 * Callback that receives the application and an activity when an activity is attached.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public interface ActivityListener {

    void onActivityAttached(Application app, Activity activity);
}
