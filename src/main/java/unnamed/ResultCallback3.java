/*
 * A generic callback with three outcomes: a success carrying a value, a cancel, and an error
 * carrying a message.
 */
package unnamed;

public interface ResultCallback3<T> {

    void onSuccess(T t);

    void onCancel();

    void onError(String msg);
}
