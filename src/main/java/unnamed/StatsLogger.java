/*
 * Logs the message followed by the JSON params only when AppContext2 reports a debug build. Null
 * params log the message alone.
 */
package unnamed;

import android.util.Log;

import org.json.JSONObject;

/**
 * 统计SDK日志，仅调试包输出
 */
public class StatsLogger {

    public static void log(String tag, String msg, JSONObject params) {
        if (AppContext2.isDebug()) {
            Log.d(tag, msg + (params == null ? "" : params.toString()));
        }
    }
}
