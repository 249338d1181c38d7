/*
 * Routes a callback through ThreadUtils3.runInUIThread.
 */
package unnamed;

/**
 * 回调交回主线程执行
 */
public class CallbackDispatcher {

    public static void dispatch(Runnable callback) {
        ThreadUtils3.runInUIThread(callback);
    }
}
