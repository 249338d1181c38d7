/*
 * Decides whether the app counts as active and passes the answer to a ResultCallback. With the
 * prefs flag off it answers false at once; otherwise, after a five-second delay, it answers true
 * if any one of three activity checks passes.
 */
package unnamed;

import com.obraren.sceneadsdk.keeplive.MobAppActiveListener;

public class ActiveStateChecker {
    public static void checkActiveWithDelay(ResultCallback callback) {
        if (ConfigPrefs.isFlagFromPrefs()) {
            ThreadUtils3.runDelayed(new Runnable() {
                @Override
                public void run() {
                    if (DailyFlags.isActive() || MobAppActiveListener.isActiveByMob() || !ActivationGuard.isBlocked()) {
                        callback.call(true);
                    } else {
                        callback.call(false);
                    }
                }
            }, 5000L);
        } else {
            callback.call(false);
        }
    }

    public interface ResultCallback {
        void call(boolean validated);
    }
}
