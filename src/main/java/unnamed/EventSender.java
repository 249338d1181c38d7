/*
 * Sink that accepts JSON events under a key, plus a flush operation.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 事件发送器
 */
public interface EventSender {

    void send(String key, JSONObject event);

    void flush();

}
