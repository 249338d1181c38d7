/*
 * Runs work either on the main thread, through a Handler on the main Looper, or on a shared cached
 * thread pool. Several methods are aliases: runDelayed calls postDelayed, runInUIThread calls
 * runOnMainThread without async, and runInBackground calls execute.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 主线程与后台线程执行
 */
public class ThreadUtils3 {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * A cached pool starts a new thread whenever none is idle and reuses idle ones, so a task
     * never waits behind another.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    /**
     * @param async true 时总是排进主线程队列；false 时已在主线程就立刻执行
     */
    public static void runOnMainThread(Runnable runnable, boolean async) {
        // When the runnable runs inline, it finishes before this method returns. A posted runnable
        // runs only after the current main-thread message is done.
        if (!async && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void runInUIThread(Runnable runnable) {
        runOnMainThread(runnable, false);
    }

    public static void execute(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        execute(runnable);
    }
}
