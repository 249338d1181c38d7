/*
 * Wraps an android.os.Handler so that queued work holds posted Runnables and the Callback only
 * through weak references. Each posted Runnable is put in a TaskNode linked just before the
 * sentinel head. The Handler receives only that node's RemovableTask. The linked list, owned by
 * this object, is what keeps the Runnables reachable, so once the wrapper itself is unreachable
 * its pending tasks find nothing left to run. removeCallbacks searches the list for the wrapper
 * objects, because those are the only things the Handler knows about. Messages pass straight
 * through and reach the Callback only while it is still reachable.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.obraren.app.AppPrefs;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Handler 的包裝：內部 Handler 只以弱引用持有投遞的任務和回調。
 */
public class SafeHandler2 {
    /**
     * Sentinel node with a null runnable; new nodes are linked directly before it, so head.prev is
     * the newest pending post and walking prev reaches older ones.
     */
    @VisibleForTesting
    final TaskNode head;
    /**
     * Kept as a strong reference so the WeakReference handed to CallbackHandler stays valid for as
     * long as this wrapper lives.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private final Handler.Callback callback;
    private final Handler handler;
    /**
     * A single lock is shared by every node, so list edits from any thread are serialized. It must
     * be reentrant because findRemovable calls remove() while already holding it.
     */
    private Lock lock;

    {
        // The instance initializer runs before every constructor body, so lock and head exist
        // before any post can happen.
        lock = new ReentrantLock();
        head = new TaskNode(lock, null);
    }

    /**
     * 包裝 Runnable，Handler 只持有以弱引用指向它的任務。
     */
    private RemovableTask wrapRunnable(@NonNull Runnable runnable) {
        // Fails before anything is linked into the list.
        if (runnable == null) {
            throw new NullPointerException(AppPrefs.getStringValue(""));
        }
        TaskNode node = new TaskNode(lock, runnable);
        // Linking the node into the list is the strong reference that keeps the Runnable alive
        // until it runs or is removed.
        head.insertBefore(node);
        return node.removable;
    }

    public final Looper getLooper() {
        return handler.getLooper();
    }

    public final boolean hasMessages(int what) {
        return handler.hasMessages(what);
    }

    public final boolean hasMessages(int what, Object object) {
        return handler.hasMessages(what, object);
    }

    public final boolean post(@NonNull Runnable r) {
        return handler.post(wrapRunnable(r));
    }

    public final boolean postAtFrontOfQueue(Runnable r) {
        return handler.postAtFrontOfQueue(wrapRunnable(r));
    }

    public final boolean postAtTime(@NonNull Runnable r, long uptimeMillis) {
        return handler.postAtTime(wrapRunnable(r), uptimeMillis);
    }

    public final boolean postAtTime(Runnable r, Object token, long uptimeMillis) {
        return handler.postAtTime(wrapRunnable(r), token, uptimeMillis);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(wrapRunnable(r), delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        RemovableTask removableTask;
        // Each pass unlinks one matching node, newest first, and removes its wrapper from the
        // queue. Looping clears every post of the same Runnable; posting r twice creates two
        // wrappers and takes two passes.
        while ((removableTask = head.findRemovable(r)) != null) {
            handler.removeCallbacks(removableTask);
        }
    }

    public final void removeCallbacks(Runnable r, Object token) {
        RemovableTask removableTask;
        while ((removableTask = head.findRemovable(r)) != null) {
            handler.removeCallbacks(removableTask, token);
        }
    }

    public final void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
    }

    public final void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public final void removeMessages(int what, Object object) {
        handler.removeMessages(what, object);
    }

    public final boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return handler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean sendMessage(Message msg) {
        return handler.sendMessage(msg);
    }

    public final boolean sendMessageAtFrontOfQueue(Message msg) {
        return handler.sendMessageAtFrontOfQueue(msg);
    }

    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return handler.sendMessageAtTime(msg, uptimeMillis);
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        return handler.sendMessageDelayed(msg, delayMillis);
    }

    /**
     * With no Looper argument, the Handler binds to the calling thread's Looper, and Handler
     * throws if that thread has none. With no callback, every message is dropped.
     */
    public SafeHandler2() {
        callback = null;
        handler = new CallbackHandler();
    }

    public SafeHandler2(@Nullable Handler.Callback callback) {
        this.callback = callback;
        handler = new CallbackHandler(new WeakReference<>(callback));
    }

    public SafeHandler2(@NonNull Looper looper) {
        callback = null;
        handler = new CallbackHandler(looper);
    }

    public SafeHandler2(@NonNull Looper looper, @NonNull Handler.Callback callback) {
        this.callback = callback;
        handler = new CallbackHandler(looper, new WeakReference<>(callback));
    }

    /**
     * List node that holds the strong reference to one posted Runnable and owns the RemovableTask
     * that is actually queued.
     */
    static class TaskNode {
        @Nullable
        TaskNode prev;
        @Nullable
        TaskNode next;

        @NonNull
        final Runnable runnable;
        @NonNull
        Lock lock;

        @NonNull
        final RemovableTask removable;

        public TaskNode(@NonNull Lock lock, @NonNull Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            removable = new RemovableTask(new WeakReference<>(runnable), new WeakReference<>(this));
        }

        /**
         * Splices node in between this node and its current prev. Starting from an empty head,
         * inserting A gives A <-> head, and then inserting B gives A <-> B <-> head.
         */
        public void insertBefore(@NonNull TaskNode node) {
            lock.lock();
            try {
                if (prev != null) {
                    prev.next = node;
                }
                node.prev = prev;
                prev = node;
                node.next = this;
            } finally {
                lock.unlock();
            }
        }

        /**
         * Unlinks this node and clears its links. A second call on an already unlinked node
         * changes nothing and returns the same wrapper.
         */
        public RemovableTask remove() {
            lock.lock();
            try {
                if (next != null) {
                    next.prev = prev;
                }
                if (prev != null) {
                    prev.next = next;
                }
                next = null;
                prev = null;
            } finally {
                lock.unlock();
            }
            return removable;
        }

        @Nullable
        public RemovableTask findRemovable(Runnable runnable) {
            lock.lock();
            try {
                TaskNode current = prev;
                while (current != null) {
                    if (current.runnable == runnable) {
                        return current.remove();
                    }
                    current = current.prev;
                }
            } finally {
                lock.unlock();
            }
            return null;
        }
    }

    /**
     * The object the Handler queues. It holds only weak references, so a pending message keeps
     * neither the Runnable nor its node alive.
     */
    static class RemovableTask implements Runnable {
        private final WeakReference<Runnable> runnableRef;
        private final WeakReference<TaskNode> nodeRef;

        RemovableTask(WeakReference<Runnable> ref, WeakReference<TaskNode> nodeRef) {
            this.runnableRef = ref;
            this.nodeRef = nodeRef;
        }

        @Override
        public void run() {
            // The node is unlinked before the Runnable runs, so a removeCallbacks call made from
            // inside the Runnable does not find this post. If the Runnable has already been
            // collected, the run does nothing.
            Runnable runnable = runnableRef.get();
            TaskNode node = nodeRef.get();
            if (node != null) {
                node.remove();
            }
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    private static class CallbackHandler extends Handler {
        private final WeakReference<Callback> callbackRef;

        CallbackHandler() {
            callbackRef = null;
        }

        CallbackHandler(WeakReference<Callback> callbackRef) {
            this.callbackRef = callbackRef;
        }

        CallbackHandler(Looper looper) {
            super(looper);
            callbackRef = null;
        }

        CallbackHandler(Looper looper, WeakReference<Callback> callbackRef) {
            super(looper);
            this.callbackRef = callbackRef;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // A message is dropped when no callback was supplied or when the callback has been
            // garbage collected.
            if (callbackRef == null) {
                return;
            }
            Callback callback = callbackRef.get();
            if (callback == null) {
                return;
            }
            callback.handleMessage(msg);
        }
    }
}
