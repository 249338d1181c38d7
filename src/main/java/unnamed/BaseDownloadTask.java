/*
 * Base for plugin download tasks. When onReady fires, it starts the subclass's download of the
 * plugin's URL to the stored path. The subclass reports back through notifySuccess or
 * notifyFailure, which forward to the callback set with setCallback; success passes the plugin id
 * and path.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;

/**
 * 插件下载任务：把插件下载到给定路径，结果交给回调
 */
abstract class BaseDownloadTask implements ActionCallback {

    protected final Context context;
    protected final PluginListBean pluginListBean;
    protected final String path;
    protected DownloadCallback callback;

    BaseDownloadTask(@NonNull Context context, PluginListBean pluginListBean, @NonNull String path) {
        // Prefers the application context so the task does not keep an activity alive, and falls
        // back to the given context when that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.pluginListBean = pluginListBean;
        this.path = path;
    }

    abstract void startDownload(String downloadUrl, String path);

    @Override
    public void onReady() {
        startDownload(pluginListBean.getUrl(), path);
    }

    @Override
    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    protected String getFileName() {
        // Returns the last path segment; for example, a path ending in /plugins/a.apk gives a.apk.
        return new File(path).getName();
    }

    protected void notifySuccess() {
        // If no callback has been set, the result is dropped silently.
        if (callback != null) {
            callback.onSuccess(pluginListBean.getId(), path);
        }
    }

    protected void notifyFailure(String error) {
        if (callback != null) {
            callback.onFail(error);
        }
    }

    protected void log(String msg) {
        LogUtils.logi(getClass().getSimpleName(), msg);
    }
}
