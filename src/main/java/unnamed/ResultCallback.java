/*
 * Generic result callback: onSuccess gets the typed response, onError a message.
 */
package unnamed;

public interface ResultCallback<T> {
    void onSuccess(T response);

    void onError(String errorMsg);
}
