/*
 * Message whose payload is a String; TYPE_STRING defines the type value 1 for such items.
 */
package unnamed;

import com.obraren.sceneadsdk.base.common.BaseMessage;

public class StringItem extends BaseMessage<String> {
    public StringItem(int type, String data) {
        super(type, data);
    }

    public static final int TYPE_STRING = 1;
}
