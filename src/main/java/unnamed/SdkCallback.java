package unnamed;

/**
 * 由 SDK 调用的判断
 */
public interface SdkCallback<T> {

    boolean check(T t);
}
