/*
 * Runs work on ThreadUtils3's shared cached background pool.
 */
package unnamed;

/**
 * 后台线程执行
 */
public class ThreadUtils {

    public static void runInWorkThread(Runnable runnable) {
        ThreadUtils3.execute(runnable);
    }
}
