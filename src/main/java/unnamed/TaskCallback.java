/*
 * Callback with two completion forms and a progress-data setter.
 */
package unnamed;

public interface TaskCallback {
    void complete();
    void complete(String uri);

    void setProgressData(String Config);
}
