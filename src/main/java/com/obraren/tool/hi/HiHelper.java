/*
 * Supplies the parts of a persistent notification taken from BucketConfig: a channel id and name
 * with fallbacks, and a built Notification that opens the configured main class when tapped. start
 * hands the single lazily created instance to Notifier. build, getChannelId and getChannelName
 * read the config on every call, so config changes show up in the next build.
 */
package com.obraren.tool.hi;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.obraren.tool.bucket.BucketConfig;
import com.obraren.tool.bucket.BucketManager;
import com.obraren.tool.desktop.widgets.BaseAppWidgetProvider;

import unnamed.Notifier;

/**
 * 常驻通知：内容取自 BucketConfig，点击打开主页面
 */
public class HiHelper {

    /**
     * Volatile so the double-checked creation in getInstance gives other threads a fully
     * constructed object.
     */
    private static volatile HiHelper instance;

    public static HiHelper getInstance() {
        if (instance == null) {
            synchronized (HiHelper.class) {
                if (instance == null) {
                    instance = new HiHelper();
                }
            }
        }
        return instance;
    }

    public void start() {
        Notifier.refresh(this);
    }

    public String getChannelId() {
        String channelId = BucketManager.getConfig().getChannelId();
        return TextUtils.isEmpty(channelId) ? BucketManager.getApplication().getPackageName() : channelId;
    }

    public String getChannelName() {
        String channelName = BucketManager.getConfig().getChannelName();
        // The name falls back to the channel id, which itself falls back to the package name, so
        // neither is left empty while a package name exists.
        return TextUtils.isEmpty(channelName) ? getChannelId() : channelName;
    }

    public Notification build(Context context) {
        BucketConfig config = BucketManager.getConfig();
        // An icon resource of 0 means none was configured, so the application's own icon is used.
        int icon = config.getIconRes() != 0 ? config.getIconRes() : context.getApplicationInfo().icon;
        Intent intent = new Intent(context, config.getMainClass());
        // Request code 0 with FLAG_UPDATE_CURRENT makes each build reuse and update the same
        // PendingIntent for this intent.
        PendingIntent pendingIntent = BaseAppWidgetProvider.getActivityPendingIntent(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, getChannelId())
                .setSmallIcon(icon)
                .setContentTitle(config.getTitle())
                .setContentText(config.getContent())
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build();
    }
}
