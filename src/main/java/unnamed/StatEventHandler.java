/*
 * Routes statistics work through an Android Handler built by StatUtils.createHandlerThread with
 * this class as its callback, so the database steps run one message at a time in the order they
 * were posted. The package-level methods only post messages; handleMessage performs inserts,
 * clears, JSON imports and flushes. A flush counts rows, and when the count meets the requested
 * minimum it runs call inside a Room transaction to trim, read every row and delete the sessions
 * read, then passes those rows to StatBatchSender. Before each message it also tries to wrap a
 * Runnable held by Room's InvalidationTracker so that its exceptions are logged instead of thrown,
 * until that wrap succeeds.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.base.net.NetRequestUtils;
import com.obraren.sceneadsdk.base.utils.SessionIdUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.cache.repository.Stat;
import com.obraren.sceneadsdk.statistics.cache.repository.StatDatabaseHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

final class StatEventHandler implements Handler.Callback, Callable<List<Stat>> {

    private final static int MSG_CLEAR = 0x65;
    private final static int MSG_SEND_JSON = 0x66;
    private final static int MSG_FLUSH = 0x67;
    private final static int MSG_INSERT = 0x68;

    private final Handler handler;
    private final StatBatchSender writer;
    private final StatusListener listener;

    /**
     * Becomes true only after a successful wrap. A failed attempt, or a null runnable, leaves it
     * false, so the next message tries again.
     */
    private volatile boolean invalidationHooked = false;

    StatEventHandler(JsonCallback callback, StatusListener listener) {
        writer = new StatBatchSender(callback);
        this.listener = listener;
        this.handler = StatUtils.createHandlerThread(AppPrefs.getStringValue(""), this);
    }

    /**
     * 通过反射包装 InvalidationTracker 中的 Runnable，使其抛出的异常被记录而不是向外抛出
     */
    private void installHook() {
        // Keeps the runnable from being wrapped twice.
        if (invalidationHooked) {
            return;
        }
        try {
            final InvalidationTracker invalidationTracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
            final Field runnableField = invalidationTracker.getClass().getDeclaredField(AppPrefs.getStringValue(""));
            runnableField.setAccessible(true);
            Runnable origin = (Runnable) runnableField.get(invalidationTracker);
            if (origin == null) {
                return;
            }
            // The wrapper catches only Exception, so Errors thrown by the original runnable still
            // propagate.
            final Runnable target = origin;
            Runnable newRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        target.run();
                    } catch (Exception e) {
                        LogUtils.loge(AppPrefs.getStringValue(""), e);
                    }
                }
            };
            runnableField.set(invalidationTracker, newRunnable);
            invalidationHooked = true;
        } catch (Exception e) {
            LogUtils.loge(AppPrefs.getStringValue(""), e);
        }
    }

    /**
     * 添加数据
     */
    void addStat(String eventName, JSONObject jsonObject) {
        // The Stat is built on the caller's thread; its session id is assigned later when the
        // insert message is handled.
        Stat stat = StatUtils.createStat(eventName, jsonObject);
        Message msg = handler.obtainMessage(MSG_INSERT, stat);
        handler.sendMessage(msg);
    }

    /**
     * 清空所有数据
     */
    void clearStats() {
        Message msg = handler.obtainMessage(MSG_CLEAR);
        handler.sendMessage(msg);
    }

    /**
     * 添加json数据
     */
    void sendJson(JSONObject jsonObject) {
        // The JSON is wrapped by NetRequestUtils on the caller's thread before it is queued.
        JSONObject sendJson = NetRequestUtils.wrapData(jsonObject);
        Message msg = handler.obtainMessage(MSG_SEND_JSON, sendJson);
        handler.sendMessage(msg);
    }

    /**
     * 马上发送数据
     */
    void flush() {
        // A minimum of 0 sends whenever at least one row exists, because the flush also requires a
        // non-zero count.
        flushAtLeast(0);
    }

    /**
     * 当数据表中的条数 最小为 minCount 时 马上发送
     */
    void flushAtLeast(int minCount) {
        // minCount travels as a boxed Integer in msg.obj and is unboxed when the message is
        // handled.
        Message msg = handler.obtainMessage(MSG_FLUSH, minCount);
        handler.sendMessage(msg);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean handleMessage(Message msg) {
        if (msg == null) {
            return false;
        }

        // The hook is attempted on the handler's thread before every message until it succeeds.
        installHook();

        switch (msg.what) {
            case MSG_INSERT:
                //放入数据库中
                Stat stat = (Stat) msg.obj;
                // The session id is taken when the row is stored, not when addStat was called.
                stat.sessionId = SessionIdUtils.getSessionId();
                StatDatabaseHolder.getDao().insert(stat);
                StatUtils.logError(AppPrefs.getStringValue("") + stat);
                break;
            case MSG_FLUSH:
                //内部消息判断数据库中数据条数是否达到发送标准，达到则发送对应条数数据
                StatUtils.logError(AppPrefs.getStringValue(""));
                int minCount = (int) msg.obj;
                int count = 0;
                try {
                    // If counting fails the count stays 0, which skips both the status report and
                    // the send.
                    count = StatDatabaseHolder.getDao().count();
                } catch (Exception e) {
                    LogUtils.loge(AppPrefs.getStringValue(""), e);
                }
                if (listener != null && count != 0) {
                    // Status 2 is reported whenever any rows exist, even when the count is below
                    // the minimum.
                    listener.onStatusChanged(2);
                }
                // Example: with minCount 10, a count of 7 sends nothing, while a count of 12 sends
                // all 12 rows, because call reads every row rather than minCount of them.
                if (count != 0 && count >= minCount) {
                    // runInTransaction runs call inside one transaction, so the read and the
                    // delete see the same rows.
                    List<Stat> stats = StatDatabaseHolder.getDatabase().runInTransaction(this);
                    writer.sendStats(stats);
                    StatUtils.logError(AppPrefs.getStringValue("") + stats);
                }
                break;
            case MSG_CLEAR:
                //内部消息，清除数据
                StatDatabaseHolder.getDao().clearAll();
                StatDatabaseHolder.getDao().trim();
                StatUtils.logError(AppPrefs.getStringValue(""));
                break;
            case MSG_SEND_JSON:
                JSONObject json = (JSONObject) msg.obj;
                // Each name from the JSON becomes a Stat with no payload, and the list is inserted
                // in one call.
                List<String> names = StatUtils.parseStringArray(json);
                List<Stat> stats = new ArrayList<>();
                for (int i = 0; names != null && i < names.size(); i++) {
                    stats.add(StatUtils.createStat(names.get(i), null));
                }
                if (stats != null && !stats.isEmpty()) {
                    StatDatabaseHolder.getDao().insertAll(stats);
                    StatUtils.logError(AppPrefs.getStringValue("") + stats);
                }
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this one.
        return false;
    }

    @Override
    public List<Stat> call() throws Exception {
        // If the query fails the result is an empty list and nothing is deleted. Otherwise every
        // row whose session id appears among the read rows is deleted.
        StatDatabaseHolder.getDao().trim();
        List<Stat> result;
        try {
            result = StatDatabaseHolder.getDao().queryAll();
        } catch (Exception e) {
            result = new ArrayList<>();
            LogUtils.loge(AppPrefs.getStringValue(""), e);
        }
        List<String> sessions = new ArrayList<>();
        if (result.isEmpty()) {
            return result;
        }

        for (Stat item : result) {
            sessions.add(item.sessionId);
        }
        StatDatabaseHolder.getDao().deleteBySessionIds(sessions);
        return result;
    }
}
