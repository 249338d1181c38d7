/*
 * Provides static scheduling helpers over a ThreadPoolExecutor created on first use, a
 * HandlerThreadPool for serial work started lazily, and a Handler on the main Looper. The serial
 * and main helpers ignore null runnables and set up their target in synchronized init methods
 * before posting. execute uses ThreadPoolManager's pool instead of these.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池工具类。
 */
public class ThreadUtils2 {
    private static HandlerThreadPool serialExecutor;
    private static Handler mainHandler;

    public static void execute(Runnable r) {
        ThreadPoolManager.getInstance().getThreadPool().execute(r);
    }

    /**
     * 这里线程池，核心10个线程，最多128个线程，每个线程30秒的闲置时间
     */
    private static ThreadPoolExecutor threadPool;

    /**
     * 公共的线程池
     *
     * @param r Runnable接口
     */
    public static void executeOnPool(Runnable r) {
        executeOnNamedPool(r, "");
    }

    /**
     * 公共的线程池
     *
     * @param r          Runnable接口
     * @param threadName 线程名称
     */
    public static void executeOnNamedPool(Runnable r, String threadName) {
        try {
            // Only the thread name passed on the call that creates the pool is used; names passed
            // on later calls are ignored, because the factory is built once.
            if (threadPool == null) {
                //初始化线程池
                threadPool = new ThreadPoolExecutor(10, 128, 30L,
                        TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                        new NamedThreadFactory(threadName));
            }
            // An exception from creating the pool or submitting the task is caught and discarded,
            // so the caller gets no signal.
            threadPool.execute(r);
        } catch (Exception e) {
        }
    }


    /**
     * The method is synchronized, so concurrent first calls create only one main-thread Handler.
     */
    private static synchronized void initMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Creates and starts the serial executor once. Every serial helper calls this before using it,
     * so none of them sees a null executor.
     */
    private static synchronized void initSerialExecutor() {
        if (serialExecutor == null) {
            serialExecutor = new HandlerThreadPool();
            serialExecutor.start();
        }
    }

    /**
     * 移除串行线程中待执行的 Runnable
     */
    public static synchronized void removeSerialCallbacks(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        initSerialExecutor();
        serialExecutor.removeCallbacks(runnable);
    }

    public static void removeMainCallbacks(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        initMainHandler();
        mainHandler.removeCallbacks(runnable);
    }

    public static void postSerial(Runnable runnable) {
        postSerialWithFlag(runnable, true);
    }

    /**
     * The async flag goes to postOrRun unchanged; postSerial always passes true.
     */
    public static void postSerialWithFlag(Runnable runnable, boolean async) {
        if (runnable == null) {
            return;
        }

        initSerialExecutor();
        serialExecutor.postOrRun(runnable, async);
    }

    public static void postSerialDelayed(Runnable runnable, long delay) {
        if (runnable == null) {
            return;
        }

        initSerialExecutor();
        serialExecutor.postDelayed(runnable, delay);
    }

    /**
     * 在主线程中执行 Runnable
     */
    public static void runOnMain(Runnable runnable) {
        runOnMainWithFlag(runnable, true);
    }

    /**
     * 在主线程中执行 Runnable
     *
     * @param runnable {@link Runnable}
     * @param async    true 表示异步加入队列，否则表示如果要在当前线程运行，就当前线程同步执行
     */
    public static void runOnMainWithFlag(Runnable runnable, boolean async) {
        if (runnable == null) {
            return;
        }

        initMainHandler();
        // The runnable runs inline only when async is false and the caller is already on the main
        // thread. Called from a worker thread with async false, it is still posted.
        if (async || Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    public static void postMainDelayed(Runnable runnable, long delay) {
        if (runnable == null) {
            return;
        }

        initMainHandler();
        mainHandler.postDelayed(runnable, delay);
    }

    /**
     * Every thread this factory creates gets the same name. Each thread takes its daemon status
     * from the thread that creates it.
     */
    public static class NamedThreadFactory implements ThreadFactory {

        String threadName;

        NamedThreadFactory(String name) {
            threadName = name;
        }

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, threadName);
        }
    }
}
