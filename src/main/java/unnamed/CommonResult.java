/*
 * Thin BaseMessage subclass whose constructors forward an optional code and message to the
 * superclass, plus a zero-valued constant.
 */
package unnamed;

import com.obraren.sceneadsdk.base.common.BaseMessage;

public class CommonResult extends BaseMessage{
    public static final int SUCCESS_CODE = 0;

    public CommonResult() {}

    public CommonResult(int code) {
        super(code);
    }

    public CommonResult(int code, String message) {
        super(code, message);
    }
}
