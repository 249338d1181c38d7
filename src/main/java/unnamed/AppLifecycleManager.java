/*
 * Registers an ActivityLifecycleCallbacks on the application. It relays activity creation and
 * destruction to every listener, and it turns activity starts and stops into app foreground and
 * background events by counting started activities. Listeners sit in a copy-on-write list, so
 * adding one during dispatch does not disturb the loop. Each register call adds another callback,
 * so every event repeats once per call.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 跟踪 Activity 生命周期，把创建、销毁与应用进入前台、后台告诉监听者
 */
public class AppLifecycleManager {

    public interface AppStateListener {
        void onActivityCreated(Activity activity);

        void onAppBackground(Activity activity);

        void onAppForeground(Activity activity);

        void onActivityDestroyed(Activity activity);
    }

    private static final List<AppStateListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Number of activities started and not yet stopped. The count crossing between 0 and 1 marks
     * the foreground and background transitions.
     */
    private static int startedCount;

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                for (AppStateListener listener : listeners) {
                    listener.onActivityCreated(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Post-increment: only the start that raises the count from 0 to 1 fires
                // foreground. A second activity starting moves the count from 1 to 2 with no
                // event.
                if (startedCount++ == 0) {
                    for (AppStateListener listener : listeners) {
                        listener.onAppForeground(activity);
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Pre-decrement: background fires only when the last started activity stops. Going
                // from activity A to B starts B before stopping A, so the count goes 1, 2, 1 and
                // no background event fires.
                if (--startedCount == 0) {
                    for (AppStateListener listener : listeners) {
                        listener.onAppBackground(activity);
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                for (AppStateListener listener : listeners) {
                    listener.onActivityDestroyed(activity);
                }
            }
        });
    }

    /**
     * Listeners are only added here; a listener added twice is called twice.
     */
    public static void addListener(AppStateListener listener) {
        listeners.add(listener);
    }
}
