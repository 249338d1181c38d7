/*
 * Result callback for a plugin download: a plugin id and file path on success, an error string on
 * failure.
 */
package unnamed;

/**
 * 插件下载结果回调
 */
public interface DownloadCallback {
    void onSuccess(String pluginId, String path);

    void onFail(String error);
}
