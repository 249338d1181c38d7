// Stand-in for ByteDance's AppLog (event upload SDK), under the short name the app calls it by: O takes an event
// (the real SDK queues it for upload; nothing is kept or sent here), j gives the device id (none here).
package com.bytedance.applog;

import org.json.JSONObject;

public class a {
    public static void O(String event, JSONObject params) {
    }

    public static String j() {
        return "";
    }
}
