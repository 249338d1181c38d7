// Stand-in for ByteDance's AppLog (event upload SDK): keeps the events it is given; nothing is sent.
package com.bytedance.applog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AppLog {
    private static final List<Object[]> EVENTS = new ArrayList<>();
    private static String did = "";

    public static synchronized void onEventV3(String event, JSONObject params) {
        EVENTS.add(new Object[]{event, params});
    }

    public static String getDid() {
        return did;
    }
}
