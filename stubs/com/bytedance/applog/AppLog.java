// Stand-in for ByteDance's AppLog (event upload SDK): takes the events it is given; nothing is kept or sent.
package com.bytedance.applog;

import org.json.JSONObject;

public class AppLog {
    private static String did = "";

    /** The real SDK queues the event for upload; this stand-in drops it. */
    public static void onEventV3(String event, JSONObject params) {
    }

    public static String getDid() {
        return did;
    }
}
