package unnamed;

import com.obraren.sceneadsdk.base.common.BaseMessage;

public class IntegerResult extends BaseMessage<Integer> {

    public static final int TYPE_INTEGER = 1;

    public IntegerResult(Integer result) {
        super(TYPE_INTEGER, result);
    }
}
