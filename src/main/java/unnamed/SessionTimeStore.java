/*
 * Keeps one timestamp in a key-value store along with an in-memory copy. getTimestamp reads
 * storage again once more than 30 seconds have passed since the held timestamp.
 */
package unnamed;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

public class SessionTimeStore {

    private final KeyValueStorage store = new KeyValueStorage(SceneAdSdk.getApplication(),
            AppPrefs.getStringValue(""));

    private static final int intervalMs = 30 * 1000;

    private long lastTimestamp = 0;

    public void saveTimestamp(long timestamp) {
        store.putLong(AppPrefs.getStringValue(""), timestamp);
        this.lastTimestamp = timestamp;
    }

    public long getTimestamp() {
        // Example: a held value of 100,000 and a current time of 131,000 give 31,000, which
        // exceeds 30,000, so storage is read again.
        if (System.currentTimeMillis() - lastTimestamp > intervalMs) {
            lastTimestamp = store.getLong(AppPrefs.getStringValue(""));
        }
        return lastTimestamp;
    }

    public long getInterval() {
        return intervalMs;
    }
}
