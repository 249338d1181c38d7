/*
 * Buffers messages with their timestamps in a bounded deque and, once a flush is allowed and the
 * buffer is full, drains the buffer into a report on a background thread. addEntry stores an entry
 * only while the collector is enabled, not flushing, and has a positive report limit. flush either
 * starts buildReport or records that a flush is wanted. A wanted flush then fires from addEntry
 * when the buffer reaches MAX_SIZE, and buildReport clears the flushing flag after draining.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.sceneadsdk.base.BaseApplicationProxy;
import com.obraren.sceneadsdk.base.net.NetParams;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Deque;

public class ErrorLogCollector {

    /**
     * Upper bound on buffered entries; reaching it makes each new message reuse the oldest entry
     * and also makes a flush possible.
     */
    private static final int MAX_SIZE = 1000;

    private volatile boolean flushing = false;
    private volatile boolean flushPending = false;
    private volatile boolean enabled = false;
    /**
     * A limit below 1 makes addEntry empty the whole buffer instead of adding.
     */
    private volatile int reportLimit = 5;
    private static volatile ErrorLogCollector instance;

    /**
     * The format and the reused Date are shared state, used only from buildReport.
     */
    DateFormat dateFormat = new SimpleDateFormat(com.obraren.app.AppPrefs.getStringValue(""));
    Date date = new Date();

    public static ErrorLogCollector getInstance() {
        if(instance == null) {
            synchronized (ErrorLogCollector.class) {
                if(instance == null) {
                    instance = new ErrorLogCollector();
                }
            }
        }
        return instance;
    }

    private Deque<TimedPath> entries = new ArrayDeque<>(MAX_SIZE);

    private ErrorLogCollector() {
    }

    /**
     * Pops entries from oldest to newest and numbers them from 1, so the deque is empty when the
     * loop ends.
     */
    private void buildReport() {
        StringBuilder sb = new StringBuilder();
        sb.append(NetParams.getCommonHeader(BaseApplicationProxy.getContext()).toString());
        sb.append("\n\n");

        int i = 1;
        while (true) {
            TimedPath entry = entries.pollFirst();
            if(entry == null) {
                break;
            }

            date.setTime(entry.getTimestamp());
            sb.append(com.obraren.app.AppPrefs.getStringValue("")).append(i++).append(" ").append(dateFormat.format(date))
                    .append(com.obraren.app.AppPrefs.getStringValue("")).append(entry.getPath()).append("\n");
        }
        // Cleared only after the drain, so addEntry drops new messages while the deque is being
        // emptied.
        flushing = false;
    }

    public void addEntry(String tag, String info) {
        if(TextUtils.equals(tag, com.obraren.app.AppPrefs.getStringValue("")) || !enabled) {
            return;
        }
        if(flushing) {
            return;
        }
        if(reportLimit < 1) {
            entries.clear();
            return;
        }
        TimedPath entry = null;
        // When the buffer is full, the oldest entry is removed and its object reused for the new
        // message, which keeps the size at MAX_SIZE.
        if(entries.size() >= MAX_SIZE) {
            entry = entries.pollFirst();
        }
        if(entry == null) {
            entry = new TimedPath();
        }
        entry.setPath(info);
        entry.setTimestamp(System.currentTimeMillis());
        entries.offerLast(entry);

        // With a flush pending, the entry that fills the buffer to 1000 starts the report.
        if(flushPending && entries.size() >= MAX_SIZE) {
            flush();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void flush() {
        // All four conditions must hold; otherwise, unless a flush is already running, the request
        // is remembered in flushPending.
        if(enabled && !flushing && reportLimit > 0 && entries.size() >= MAX_SIZE) {
            flushing = true;
            ThreadUtils3.runInBackground(this::buildReport);
        } else if(!flushing) {
            flushPending = true;
        }
    }
}
