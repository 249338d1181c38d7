/*
 * Builds one analytics event as JSON from ad statistics. fromAdEvent maps an AdStatsEvent2 onto
 * fixed ad_* and statisticssdk_* keys, merges two extra-parameter maps, and passes the parts to
 * create. The private constructor records the creation time and debug info, so both are fixed when
 * the event is built. toJson assembles everything under fixed top-level keys and reads app info
 * only at that moment. Each JSON step swallows exceptions, so a failing put leaves a partly filled
 * object instead of raising an error.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public final class AdStatsEvent {

    private String eventId;
    private String eventType;
    private JSONObject eventInfo;
    private JSONObject eventExt;
    private JSONObject userInfo;

    private String eventTime;
    private JSONObject debugInfo;

    private AdStatsEvent() {
        // Epoch milliseconds stored as a decimal string, such as "1700000000000", not as a number.
        eventTime = "" + System.currentTimeMillis();
        debugInfo = buildDebugInfo();
    }

    /**
     * The placement id becomes the event id, the type is empty and userInfo is null, so org.json
     * omits user_info from toJson.
     */
    public static AdStatsEvent fromAdEvent(AdStatsEvent2 event) {
        return create(event.getPlacementId(), "", buildAdInfo(event), buildExtra(event), null);
    }

    public static AdStatsEvent create(String eventId, String eventType, JSONObject eventInfo, JSONObject eventExt, JSONObject userInfo) {
        AdStatsEvent adStatsEvent = new AdStatsEvent();
        adStatsEvent.eventId = eventId;
        adStatsEvent.eventType = eventType;
        adStatsEvent.eventInfo = eventInfo;
        adStatsEvent.eventExt = eventExt;
        adStatsEvent.userInfo = userInfo;
        return adStatsEvent;
    }

    private JSONObject buildDebugInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_debug", AppContext2.isDebug() ? 1 : 0);
            jsonObject.put("", DefaultValues2.empty);
            jsonObject.put("", com.bytedance.applog.a.j());
        } catch (Throwable ignore) {
        }
        return jsonObject;
    }

    private static JSONObject buildAdInfo(AdStatsEvent2 event) {
        JSONObject params = new JSONObject();
        try {
            params.put("statisticssdk_ad_id", event.getRequestId());
            params.put("ad_placement_id", event.getAdId());
            // Null optional fields become "" so the key is still written; org.json would drop a
            // null value.
            params.put("ad_operate", event.getOperate() == null ? "" : event.getOperate());
            params.put("ad_type", event.getAdType());
            params.put("ad_resource_type", event.getAppKey());
            params.put("", event.getAdn() == null ? "" : event.getAdn());
            // Tri-state flag: null gives "", true gives 1 and false gives 0.
            params.put("if_price", event.getSuccess() == null ? "" : Integer.valueOf(event.getSuccess() ? 1 : 0));
            params.put("ad_price", event.getAdnId());
            params.put("ad_union_type", event.getUnionType() == null ? "" : event.getUnionType());
            params.put("ad_third_sdk_version", event.getSceneId());
            params.put("statisticssdk_first_channel", event.getChannel() == null ? "" : event.getChannel());
            params.put("statisticssdk_second_channel", event.getSource());
        } catch (Exception ignore) {
        }

        // The mapped ad params are logged each time an event is built from an ad event.
        StatsLogger.log("UROIStatsSdk", "", params);

        return params;
    }


    private static JSONObject buildExtra(AdStatsEvent2 event) {
        Map<String, Object> extras = event.getExtras();
        Map<String, Object> v2Params = ExtraParamsProvider.getExtraParams();
        JSONObject params2 = new JSONObject();
        try {
            // A null or empty extras map adds nothing, and the extra object stays empty.
            if (extras != null && extras.size() > 0) {
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    params2.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable ignore) {
        }

        // 参数冲突时，后写入的v2参数会覆盖extra参数
        try {
            if (v2Params != null && v2Params.size() > 0) {
                for (Map.Entry<String, Object> item : v2Params.entrySet()) {
                    params2.put(item.getKey(), item.getValue());
                }
            }
        } catch (Throwable ignore) {
        }
        return params2;
    }


    /**
     * Each call builds a fresh object; a null field such as userInfo removes its key instead of
     * writing null.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("event_id_cp", eventId);
            json.put("event_type", eventType);
            json.put("event_info", eventInfo);
            json.put("event_ext", eventExt);
            json.put("user_info", userInfo);
            json.put("event_time", eventTime);
            json.put("debug_info", debugInfo);
            json.put("app_info", AppInfo.getSdkInfo());
        } catch (Throwable ignore) {
        }
        return json;
    }
}
