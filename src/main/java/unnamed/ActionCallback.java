/*
 * Declares two callbacks: onReady, and setCallback taking a DownloadCallback.
 */
package unnamed;

public interface ActionCallback {
    void onReady();

    void setCallback(DownloadCallback callback);
}
