/*
 * Spreads Runnables over two background HandlerThreads. Each thread has a Handler that counts its
 * pending messages, and new work goes to the handler with the smallest count. start must run
 * before any post or removal: until then the handler array holds nulls, and reading their counts
 * throws NullPointerException.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class HandlerThreadPool {

    private static class CountingHandler extends Handler {
        /**
         * Raised on each send, since post and postDelayed both go through sendMessageAtTime, and
         * lowered after each dispatch.
         */
        private int pendingCount = 0;

        CountingHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            pendingCount--;
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            pendingCount++;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }

    private static final String queueName = "ThreadQueue";
    private static final int threadCount = 2;
    private final CountingHandler[] handlers = new CountingHandler[threadCount];

    private CountingHandler getLeastBusyHandler() {
        // On a tie the earlier handler wins, because only a strictly smaller count replaces the
        // current pick; counts {3, 3} pick index 0, and {3, 1} pick index 1.
        if (handlers.length > 0) {
            CountingHandler leastBusy = handlers[0];
            for (CountingHandler handler : handlers) {
                if (handler.pendingCount < leastBusy.pendingCount) {
                    leastBusy = handler;
                }
            }
            return leastBusy;
        }
        return null;
    }

    /**
     * 在所有handler工作队列中移除runnable
     */
    public void removeCallbacks(Runnable runnable){
        if(runnable == null){
            return;
        }
        for (CountingHandler next : handlers) {
            next.removeCallbacks(runnable);
        }
    }

    /**
     * 提交到最空闲的handler工作队列最末端
     */
    public void post(Runnable runnable){
        postOrRun(runnable,false);
    }

    /**
     * 提交到最空闲的handler工作队列最末端，如果当前线程就是该handler的线程，则直接运行该Runnable
     * @param forceInQueue 始终加到队列尾部
     */
    public void postOrRun(Runnable runnable, boolean forceInQueue){
        if(runnable == null){
            return;
        }
        Handler handler = getLeastBusyHandler();
        if (handler != null) {
            // If the caller already runs on the chosen handler's thread, the Runnable runs
            // synchronously unless forceInQueue is set. A caller on the other pool thread still
            // has the task posted.
            if(Looper.myLooper() == handler.getLooper() && !forceInQueue){
                runnable.run();
            }else{
                handler.post(runnable);
            }
        }
    }

    public void postDelayed(Runnable runnable, long delay) {
        if(runnable == null){
            return;
        }
        Handler handler = getLeastBusyHandler();
        if (handler != null) {
            handler.postDelayed(runnable,delay);
        }
    }

    public void start() {
        for (int i = 0; i < threadCount; i++) {
            final HandlerThread handlerThread = new HandlerThread("com.obraren.base.HandlerThread-" + i);
            handlerThread.start();
            // getLooper waits until the new thread has created its Looper, so each handler is
            // bound to a running thread.
            handlers[i] = new CountingHandler(handlerThread.getLooper());
        }
    }
}
