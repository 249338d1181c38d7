/*
 * Lazily creates one shared ManagedThreadPool, whose executor is itself built on the first execute
 * call. The manager and the pool are both created with double-checked locking on volatile fields,
 * and the pool is sized from the CPU core count. Tasks wait in a bounded queue. Threads are named
 * with an AppPrefs string plus a running counter.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.base.utils.device.Machine;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {

    private static volatile ThreadPoolManager instance;

    // 同步锁对象
    private final Byte[] lock = new Byte[0];

    private volatile ManagedThreadPool threadPool;

    private static final ThreadFactory threadFactory = new ThreadFactory() {
        // Starts at 1 and is shared by every thread this static factory makes, so name suffixes
        // run 1, 2, 3 across all pools.
        private final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            return new Thread(runnable, AppPrefs.getStringValue("")
                    + threadCounter.getAndIncrement());
        }
    };


    private ThreadPoolManager() {}

    public static ThreadPoolManager getInstance() {
        // Double-checked locking: the volatile field makes a fully built instance visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取默认的线程池功能
     */
    public ManagedThreadPool getThreadPool(){
        if (threadPool == null) {
            synchronized (lock) {
                if (threadPool == null) {
                    int core = Machine.getNumberOfCPUCores();
                    // With 4 cores this gives 5 core threads, up to 9 threads, and a 30000 ms
                    // keep-alive for threads above the core count.
                    threadPool = new ManagedThreadPool(core + 1, core * 2 + 1, 30000);
                }
            }
        }
        return threadPool;
    }

    // 线程池内部类
    public static class ManagedThreadPool{
        private int corePoolSize;
        private int maximumPoolSize;
        private long keepAliveTime;

        private volatile ThreadPoolExecutor executor;

        ManagedThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime){
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * Only a task still in the queue can be removed; the checks skip removal before the first
         * execute and after shutdown.
         */
        public synchronized void remove(Runnable task){
            if (task != null && executor != null && !executor.isShutdown() && !executor.isTerminated()) {
                executor.remove(task);
            }
        }

        public synchronized void execute(Runnable command) {
            // 首次使用时创建；队列上限128，满时丢弃最旧的任务
            if (executor == null) {
                // ThreadPoolExecutor adds threads beyond the core size only when the queue refuses
                // a task, so extra threads start only after 128 tasks are waiting.
                executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(128), threadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            executor.execute(command);
        }
    }

}
