package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 用 OkHttp 在后台下载插件文件
 */
class PluginDownloadTask extends BaseDownloadTask {

    PluginDownloadTask(@NonNull Context context, PluginListBean pluginListBean, @NonNull String path) {
        super(context, pluginListBean, path);
    }

    @Override
    void startDownload(String downloadUrl, String path) {
        ThreadUtils3.execute(() -> {
            File file = new File(path);
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(downloadUrl).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    notifyFailure("http " + response.code());
                    return;
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
                notifySuccess();
            } catch (Exception e) {
                file.delete();
                notifyFailure(e.getMessage());
            }
        });
    }
}
