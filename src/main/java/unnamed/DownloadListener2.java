/*
 * Adapter that forwards DownloadCallback's onSuccess and onFail to abstract methods for subclasses
 * to implement, passing the arguments unchanged.
 */
package unnamed;

/**
 * 插件下载监听：成功/失败转给 onDownloadSuccess / onDownloadFailed
 */
public abstract class DownloadListener2 implements DownloadCallback {

    public abstract void onDownloadFailed(String errorCode);

    public abstract void onDownloadSuccess(String pluginId, String path);

    @Override
    public void onSuccess(String pluginId, String path) {
        onDownloadSuccess(pluginId, path);
    }

    @Override
    public void onFail(String error) {
        // The failure text arrives in the errorCode parameter.
        onDownloadFailed(error);
    }
}
