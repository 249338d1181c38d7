/*
 * Runs submitted tasks one at a time, in submission order, on one shared worker thread. The
 * instance is created lazily through a holder class, and execute2 is a static shortcut to the same
 * instance.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台执行器
 */
public class BackgroundExecutor {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * The holder class is initialized only on the first getInstance call, so Java class
     * initialization rules create the instance lazily and exactly once, even across threads.
     */
    private static class InstanceHolder {
        private static final BackgroundExecutor instance = new BackgroundExecutor();
    }

    public static BackgroundExecutor getInstance() {
        return InstanceHolder.instance;
    }

    public static void execute2(Runnable runnable) {
        getInstance().execute(runnable);
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
