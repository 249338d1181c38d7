package unnamed;

import com.obraren.sceneadsdk.base.common.BaseMessage;

/**
 * 发给网页的消息：what 为 0 时 data 是 (事件名, 内容)
 */
public class WebMessageEvent extends BaseMessage<StringPair> {

    public WebMessageEvent(int what, StringPair data) {
        super(what, data);
    }
}
