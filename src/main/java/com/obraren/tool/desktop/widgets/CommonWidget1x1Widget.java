/*
 * 1x1 home-screen widget that shows the app shortcut icon and, when tapped, opens the activity
 * class resolved through ProviderRouter. Android calls onEnabled when the first instance is
 * placed; here it logs an event and requests a shortcut. onDisabled runs when the last instance is
 * removed and logs another event. onUpdate fills a RemoteViews from widget_common_1x1 and pushes
 * it to all instances of this provider.
 */
package com.obraren.tool.desktop.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.obraren.app.AppPrefs;
import com.obraren.tool.desktop.R;
import com.obraren.tool.router.ProviderRouter;
import com.obraren.tool.statistics.SensorsStatistics;
import com.obraren.tool.utils.ShortcutUtils;

/**
 * 单行单列组件
 */
public class CommonWidget1x1Widget extends BaseAppWidgetProvider {

    /**
     * The cache helps only when the same provider object handles more than one onUpdate; otherwise
     * the views are built again each time.
     */
    private RemoteViews remoteViews;


    /**
     * 请求代码
     */
    private static final int REQUEST_CODE = 1001;


    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        SensorsStatistics.trackEventWithOptionalValue(AppPrefs.getStringValue(""), "");
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        SensorsStatistics.trackEventWithOptionalValue(AppPrefs.getStringValue(""), "");
        ShortcutUtils.createShortcut(AppPrefs.getStringValue(""), true);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Fallback for a caller that passes no manager.
        if (appWidgetManager == null) {
            appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        }

        if (remoteViews == null) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_common_1x1);
        }

        remoteViews.setImageViewResource(R.id.widget_iv_icon, R.drawable.app_shortcut_icon);
        Intent intent = new Intent(context, ProviderRouter.getInstance().getRouter().getTargetClass());
        // With a fixed REQUEST_CODE, FLAG_UPDATE_CURRENT reuses a single PendingIntent and
        // refreshes its contents, while FLAG_IMMUTABLE stops the launcher from changing the
        // intent.
        PendingIntent pendingIntent = BaseAppWidgetProvider.getActivityPendingIntent(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.widget_root, pendingIntent);

        // Updating by ComponentName applies the same views to every instance of this widget, so
        // appWidgetIds is passed only to super.onUpdate.
        appWidgetManager.updateAppWidget(new ComponentName(context, CommonWidget1x1Widget.class), remoteViews);
    }



}
