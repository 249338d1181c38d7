/*
 * Feeds statistic events to StatEventHandler and, after each send, asks it to flush once
 * BATCH_SIZE events are stored. flush forces a send of whatever is stored. The response and status
 * callbacks only write debug logs.
 */
package unnamed;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

/**
 * 统计上报控制：事件先存入数据库（StatEventHandler），数据库里攒够一批或 flush 时整批交给上报回调。
 */
final class StatsUploadController implements StatusListener {

    /** 数据库里攒够这么多条就发送（代码里没有给出这个值，这里自定） */
    static final int BATCH_SIZE = 10;

    private final StatEventHandler eventHandler;

    StatsUploadController(JsonCallback callback) {
        eventHandler = new StatEventHandler(callback, this);
    }

    void send(String eventName, JSONObject properties) {
        eventHandler.addStat(eventName, properties);
        eventHandler.flushAtLeast(BATCH_SIZE);
    }

    /** 服务器收到一批（参数为发出的数据） */
    void handleResponse(JSONObject sent) {
        LogUtils.logd(null, "stats uploaded: " + sent);
    }

    void flush() {
        eventHandler.flush();
    }

    @Override
    public void onStatusChanged(int state) {
        LogUtils.logd(null, "stats state: " + state);
    }
}
