/*
 * Receives start, progress rate, success and failure notifications per package name.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(String packageName, double rate);
    void onStart(String packageName);
    void onSuccess(String packageName);
    void onFailure(String packageName);
}
