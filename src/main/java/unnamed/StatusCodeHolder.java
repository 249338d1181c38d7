/*
 * BaseMessage subclass with constructors for a what code with an attached object, a what code
 * alone, or no arguments, plus three mode constants valued 1, 2 and 3.
 */
package unnamed;

import com.obraren.sceneadsdk.base.common.BaseMessage;

public class StatusCodeHolder extends BaseMessage {
    public static final int MODE_SINGLE = 1;
    public static final int MODE_DOUBLE = 2;
    public static final int MODE_TRIPLE = 3;

    public StatusCodeHolder(int what, Object object) {
        super(what, object);
    }

    public StatusCodeHolder(int what) {
        super(what);
    }

    public StatusCodeHolder() {
        super();
    }

}
