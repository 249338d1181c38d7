/*
 * Turns a list of Stat records into one upload payload with StatUtils and passes it to the
 * JsonCallback. startTime comes from elapsedRealtime at construction and goes into every payload
 * this sender builds.
 */
package unnamed;

import android.os.SystemClock;

import com.obraren.sceneadsdk.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

final class StatBatchSender {
    private final JsonCallback sender;
    private final long startTime;

    StatBatchSender(JsonCallback sender) {
        this.sender = sender;
        this.startTime = SystemClock.elapsedRealtime();
    }

    void sendStats(List<Stat> stats) {
        // A null or empty list, or a null payload, means the callback is never invoked.
        if (stats == null || stats.isEmpty()) {
            return;
        }
        JSONObject json = StatUtils.buildUploadPayload(stats, startTime);
        if (json == null) {
            return;
        }
        sender.onResult(json);
    }
}
