/*
 * Fetches the guide configuration JSON over HttpURLConnection in a task run through
 * ThreadUtils3.execute. It parses the JSON into a GuideInstallRecord with fastjson and posts the
 * result to the listener through ThreadUtils3.post. On failure it logs the error and does not call
 * the listener.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.base.net.NetUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 从服务端加载站内导流配置，结果在主线程回调
 */
public class InsideGuideConfigLoader {

    /**
     * The context is neither stored nor used.
     */
    public InsideGuideConfigLoader(Context context) {
    }

    public void load(final Response.Listener<GuideInstallRecord> listener) {
        // The URL is built on the calling thread, before the task starts.
        final String url = NetUtils.getHost() + AppPrefs.getStringValue("");
        ThreadUtils3.execute(() -> {
            try {
                final GuideInstallRecord record = JSON.parseObject(get(url), GuideInstallRecord.class);
                // A null parse result skips the callback, so the listener hears nothing in that
                // case.
                if (record != null) {
                    ThreadUtils3.post(() -> listener.onResponse(record));
                }
            } catch (Exception e) {
                LogUtils.loge(InsideGuideConfigLoader.class.getSimpleName(), e);
            }
        });
    }

    private static String get(String url) throws Exception {
        // getInputStream throws on an error HTTP status, and load catches and logs the exception.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decodes the body as UTF-8 regardless of the response headers.
            return out.toString("UTF-8");
        } finally {
            // Disconnects even when reading throws.
            connection.disconnect();
        }
    }
}
