/*
 * BaseMessage subclass that carries a what code and offers three state constants for loading,
 * success and failure.
 */
package unnamed;

import com.obraren.sceneadsdk.base.common.BaseMessage;

public class ErrorCodeHolder extends BaseMessage {
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILED = 3;

    public ErrorCodeHolder(int what) {
        super(what);
    }
}
