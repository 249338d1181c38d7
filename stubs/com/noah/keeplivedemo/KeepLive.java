// Stand-in for the keep-alive library's entry: remembers the start and its notification config; keeps no process alive.
package com.noah.keeplivedemo;

import android.content.Context;

public class KeepLive {
    private static Context appContext;
    private static NotificationConfig config;

    public static void startWork(Context context, NotificationConfig notificationConfig) {
        appContext = context.getApplicationContext();
        config = notificationConfig;
    }
}
