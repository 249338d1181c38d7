/*
 * Helpers for the statistics pipeline. They start a HandlerThread and wrap its looper in a
 * Handler, and wrap an event name and JSON content into a Stat with a cache timestamp. They also
 * read a list of strings out of an array of objects and assemble queued Stats into one upload
 * payload. buildUploadPayload adds shared info, the upload session id and each stat's age to every
 * entry, using keys read from AppPrefs.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.base.utils.StatInfoUtils;
import com.obraren.sceneadsdk.base.utils.TimeUtils;
import com.obraren.sceneadsdk.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {

    /**
     * 创建一个新的HandlerThread反正发送消息
     *
     * @param threadName thread name
     * @return HandlerThread实例
     */
    @NonNull
    public static Handler createHandler(@NonNull String threadName) {
        return createHandlerThread(threadName, null);
    }

    /**
     * 自定义Callback对消息进行处理
     * <p>
     * 不想看callback直接使用{@link StatUtils#createHandler(String)} }
     *
     * @param threadName thread name
     * @param callback   消息回调类
     * @return HandlerThread实例
     */
    @NonNull
    public static Handler createHandlerThread(@NonNull String threadName, @Nullable Handler.Callback callback) {
        // Each call starts a new thread that is not quit here; it lives until the caller quits its
        // looper. getLooper waits until the looper is ready.
        HandlerThread executionThread = new HandlerThread(threadName);
        executionThread.start();
        return new Handler(executionThread.getLooper(), callback);
    }

    /**
     * 创建Stat对象
     *
     * @param name  统计名称
     * @param jsonObject 统计属性内容
     * @return 封装好后的Stat
     */
    @NonNull
    public static Stat createStat(String name, JSONObject jsonObject) {
        final Stat stat = new Stat();
        stat.eventName = name;
        // Null content is stored as an empty string, which buildUploadPayload turns back into an
        // empty object.
        stat.content = jsonObject == null ? "" : jsonObject.toString();
        stat.statCacheTime = TimeUtils.now();
        // New stats start neither enabled for upload nor uploaded.
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        return stat;

    }

    @Nullable
    public static List<String> parseStringArray(JSONObject jsonObject) {
        if (jsonObject != null) {
            JSONArray jsonArray = jsonObject.optJSONArray(AppPrefs.getStringValue(""));
            // Returns null when the object or its array is missing or empty. Otherwise each array
            // element, expected to be an object, gives one string in order.
            if (jsonArray != null && jsonArray.length() != 0) {
                List<String> playerList = new ArrayList<>(jsonArray.length());
                for (int i = 0; i < jsonArray.length(); ++i) {
                    JSONObject json = jsonArray.optJSONObject(i);
                    String url = json.optString(AppPrefs.getStringValue(""));
                    playerList.add(url);
                }

                return playerList;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
    @Nullable
    public static JSONObject buildUploadPayload(List<Stat> waitingUploads, long sessionId) {
        final JSONObject json = new JSONObject();
        final JSONArray statArr = new JSONArray();
        try {
            // Read once, so every stat in the batch shares one reference time. Age is now minus
            // statCacheTime, so a stat cached at 1000 and uploaded at 4000 reports 3000.
            final long now = TimeUtils.now();
            String h5 = StatInfoUtils.getInfo();
            for (Stat stat : waitingUploads) {
                final JSONObject statObj = new JSONObject();
                statObj.put(AppPrefs.getStringValue(""), stat.eventName);
                statObj.put(AppPrefs.getStringValue(""), stat.sessionId);

                final JSONObject content;
                if (TextUtils.isEmpty(stat.content)) {
                    content = new JSONObject();
                } else {
                    // Malformed stored content throws JSONException, which ends the whole loop
                    // before the array is put, so the method returns null for the batch.
                    content = new JSONObject(stat.content);
                }

                content.put(AppPrefs.getStringValue(""), h5);
                content.put(AppPrefs.getStringValue(""), sessionId);
                content.put(AppPrefs.getStringValue(""), stat.sessionId);
                statObj.put(AppPrefs.getStringValue(""), content);

                statObj.put(AppPrefs.getStringValue(""), now - stat.statCacheTime);

                statArr.put(statObj);
            }


            json.put(AppPrefs.getStringValue(""), statArr);

        } catch (JSONException e) {
            logError(AppPrefs.getStringValue("") + e);
        }

        // json gets its only key at the put above, so a JSON error before that yields null.
        return json.has(AppPrefs.getStringValue("")) ? json : null;
    }

    public static void logError(String msg) {
    }
}
