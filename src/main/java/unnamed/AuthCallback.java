/*
 * Generic callback with a typed success result plus separate completion and finish notifications.
 */
package unnamed;

/**
 * 授权登录回调
 */
public interface AuthCallback<T> {

    void onSuccess(T result);

    void onComplete();

    void onFinish();
}
