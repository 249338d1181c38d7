/*
 * Runs submitted tasks on one cached thread pool shared through a lazily created singleton. Each
 * task starts at once on an idle thread or a new one.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncExecutor {

    private final ExecutorService executor;

    public static AsyncExecutor getInstance() {
        return ExecutorHolder.instance;
    }

    /**
     * 执行一个异步任务
     *
     * @param task 要执行的任务
     */
    public static void executeAsync(Runnable task) {
        getInstance().execute(task);
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    private AsyncExecutor() {
        executor = Executors.newCachedThreadPool();
    }

    private static class ExecutorHolder {
        private static final AsyncExecutor instance = new AsyncExecutor();
    }
}
