/*
 * Static entry point of an event-reporting component. init copies its arguments into the
 * InfocConfig and InfocReporter singletons and, when autoPostEnabled allows it, wires broadcast
 * receivers and an hourly alarm at most once. It then registers activity lifecycle callbacks.
 * postEvent wraps each event in an InfocTask for the reporter unless reporting is closed.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.cm.base.infoc.base.InfocActivityCallbacks;
import com.cm.base.infoc.base.InfocConfig;
import com.cm.base.infoc.base.InfocReporter;
import com.cm.base.infoc.model.InfocListener;
import com.cm.base.infoc.model.InfocStatus;
import com.cm.base.infoc.model.InfocTask;
import com.cm.base.infoc.model.ReportPolicy;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.InputStream;

public class InfocAgent {
    private static String channel;
    private static InfocListener listener;
    /**
     * tag, debugEnabled, sendIntervalDays, storageDays and policy are never assigned in this
     * class, so their getters return these initial values. init's intervalDays goes to InfocConfig
     * instead.
     */
    private static String tag = "";
    private static boolean enabled = true;
    private static boolean debugEnabled;
    private static int sendIntervalDays = 7;
    private static int storageDays = 30;
    private static ReportPolicy policy = ReportPolicy.All;
    private static String ACTIVITY_RESUME_EVENT = "sdk_onResume";
    private static String ACTIVITY_PAUSE_EVENT = "sdk_onPause";


    /**
     * 获取信道
     * @return
     */
    public static String getChannel() {
        return channel;
    }

    /**
     * 获取回调
     * @return 回调
     */
    public static InfocListener getListener() {
        return listener;
    }

    /**
     * 是否可用
     * @return true 是
     *  <br/>
     *          false 否
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * 是否为debug模式
     * @return debug了返回true
     * <br/>
     *         否则返回false
     */
    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * 获取tag
     * @return tag
     */
    public static String getTag() {
        return tag;
    }

    /**
     * 获取发送间隔天数
     * @return 发送间隔天数
     */
    public static int getSendIntervalDays() {
        return sendIntervalDays;
    }

    /**
     * 获取存储天数
     * @return 存储天数
     */
    public static int getStorageDays() {
        return storageDays;
    }

    /**
     * 获取策略
     * @return 策略
     */
    public static ReportPolicy getPolicy() {
        return policy;
    }

    public static void init(Application context,
                            String channel,
                            ContentValues adContentValues,
                            int intervalDays,
                            InfocListener listener) {
        // A null listener sets enabled to false and leaves any earlier listener in place; nothing
        // in this class sets enabled back to true.
        if (listener == null) {
            enabled = false;
        }else{
            InfocAgent.listener = listener;
        }

        InfocConfig config = InfocConfig.getInstance();
        // The channel parameter shadows the static field, so only InfocConfig.channel changes;
        // getChannel returns what setChannel stored.
        config.channel = channel;
        config.contentValues = adContentValues;
        config.intervalDays = intervalDays;
        config.initialized = true;

        InfocReporter ac = InfocReporter.getInstance();
        ac.context = context.getBaseContext();

        InfocInitializer.init(context.getBaseContext());

        // A non-null handler marks setup as done, so later init calls skip the receivers and the
        // alarm. The handler is assigned before the try block, so a setup that throws is not
        // repeated either.
        if (ac.context != null && ac.handler == null && ac.autoPostEnabled) {
            ac.handler = new Handler(ac.context.getMainLooper());
            try {
                InfocLog.debug("initAutoPoster");
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                // The same receiver gets three filters: connectivity changes, locale changes, and
                // the custom timer action that the alarm below broadcasts.
                ac.context.registerReceiver(ac.receiver,intentFilter);

                intentFilter = new IntentFilter();
                intentFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
                ac.context.registerReceiver(ac.receiver , intentFilter);

                intentFilter = new IntentFilter();
                intentFilter.addAction("com.cm.base.infoc.kinfoc.ActivityTimer");
                ac.context.registerReceiver(ac.receiver , intentFilter);

                Intent i = new Intent("com.cm.base.infoc.kinfoc.ActivityTimer");

                // Both PushAutoTrackHelper calls get the same context, request code 0, intent and
                // flags 0 as getBroadcast.
                PushAutoTrackHelper.hookIntentGetBroadcast(ac.context,0,i,0);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(ac.context,
                    0,
                    i,
                    0);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent,ac.context,0,i,0);

                AlarmManager alarmManager = (AlarmManager) ac.context.getSystemService(Context.ALARM_SERVICE);
                if (alarmManager != null) {
                    // The alarm first fires 12,000 ms from now and then every 3,600,000 ms, which
                    // is one hour, broadcasting the timer intent.
                    alarmManager.setRepeating(AlarmManager.RTC,
                            System.currentTimeMillis() + 12000L,
                            3600000L,
                            pendingIntent);
                }
                ac.scheduleReport();
            } catch (Exception e) {
                InfocLog.logException(e);
            }
        }

        // This sits outside the handler check, so every init call, including one whose setup
        // threw, registers another callbacks instance.
        context.registerActivityLifecycleCallbacks(new InfocActivityCallbacks());
    }

    public static void setConfigStream(InputStream inputStream) {
        InfocReporter ac = InfocReporter.getInstance();
        // The stream is only stored; this class neither reads nor closes it.
        ac.configStream = inputStream;
    }

    public static void setChannel(String channel) {
        InfocAgent.channel = channel;
    }

    public static void postEvent(String path, ContentValues cv, boolean isRealTime) {
        InfocReporter ac = InfocReporter.getInstance();
        // Events posted while the reporter is CLOSED are dropped.
        if (ac.status == InfocStatus.CLOSED) {
            InfocLog.debug("");
            return;
        }

        InfocLog.debug("" + path);
        InfocTask task = new InfocTask();

        // Real-time events get task type 4 and all others type 1, so postEvent(p, cv, true) queues
        // a type 4 task.
        if (isRealTime) {
            task.type = 4;
        } else {
            task.type = 1;
        }
        task.values = cv;
        task.path = path;
        ac.addTask(task);
    }

    @Deprecated
    public static void postJsonEvent(String path, String json, boolean isRealTime) {
        // Converts the string with UrlParams.parseQuery and then follows postEvent, including its
        // CLOSED check.
        postEvent(path, UrlParams.parseQuery(json), isRealTime);
    }

    public static InfocStatus getStatus() {
        return InfocReporter.getInstance().status;
    }

    public static void setDebugLog(boolean enabled) {
        // Changes InfocLog.enabled only; debugEnabled and isDebugEnabled are unaffected.
        InfocLog.enabled = enabled;
    }
}
