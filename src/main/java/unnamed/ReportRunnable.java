/*
 * When run, posts its byte payload to the uploader's serverUrl plus "/c/v2/", and postRequest
 * reports the outcome to the callback.
 */
package unnamed;

/**
 * 发送的Runnable
 */
public final class ReportRunnable implements Runnable {
    final ReportUploader uploader;
    final byte[] data;
    final UploadCallback callback;

    public ReportRunnable(ReportUploader uploader, byte[] data, UploadCallback callback) {
        this.uploader = uploader;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ReportUploader.postRequest(uploader.serverUrl + "/c/v2/", data, callback);
    }
}
