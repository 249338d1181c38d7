/*
 * Tracks app downloads keyed by download URL, shows a progress notification with a pause or resume
 * button for each URL that asked for one, and reports download and install events. Callers go
 * through handleDownload or enqueueDownload, which record a bean, register the listener and
 * broadcast receiver once, then launch, download or install the app. Download callbacks and
 * notification-button broadcasts both end in showNotification or cancelNotification. That method
 * reads the shared downloadBeans and notifyKeys under the downloadBeans lock. startBatchDownload
 * runs a separate chain that downloads chosen items one after another without recording them in
 * downloadBeans.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.ZhikeAppItem;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.DownloadReporter;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.ZhikeDownloadBean;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.ZhikeDownloadHelper;
import com.obraren.sceneadsdk.adcore.installReminder.InstallReminderManager;
import com.obraren.sceneadsdk.adcore.installReminder.data.InstallAppData;
import com.obraren.sceneadsdk.adcore.utils.common.SizeFormatter;
import com.obraren.sceneadsdk.base.utils.device.DeviceUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 知客下载通知跟踪者
 */
public class ZhikeDownloadNotifier {

    /**
     * The action and the extra key below are used both to build the button PendingIntent and to
     * build the receiver's IntentFilter, so a click only reaches installReceiver while the two
     * stay in step.
     */
    private final static String downloadAction = AppPrefs.getStringValue("");
    private final static String downloadKeyExtra = AppPrefs.getStringValue("");

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile ZhikeDownloadNotifier instance;

    /**
     * Only the application context is kept, so the singleton does not hold on to the caller's
     * activity.
     */
    private final Context appContext;

    /**
     * URLs whose downloads asked for a notification; showNotification returns early for any other
     * key, and both writers and readers hold the downloadBeans lock.
     */
    private Set<String> notifyKeys = new HashSet<>();

    /**
     * Set once by registerReceivers so the listener and the receiver are installed only on the
     * first download request.
     */
    private volatile boolean receiverRegistered;

    /**
     * Beans keyed by download URL; the map itself is also the lock object for it and for
     * notifyKeys.
     */
    private final Map<String, ZhikeDownloadBean> downloadBeans = new HashMap<>();

    /**
     * The key passed to every callback is used as a download URL, since it indexes downloadBeans
     * and feeds the notification id.
     */
    private StatsListener downloadListener = new StatsListener() {


        // Removes the notification, then for a tracked URL hands the file path to
        // InstallReminderManager so a later install can be matched to this download.
        @Override
        public void onShow(String key) {
            //通知栏消失
            cancelNotification(key);
            ZhikeDownloadBean downloadBean = downloadBeans.get(key);
            if (downloadBean != null) {
                trackDownloadEvent(AppPrefs.getStringValue(""), downloadBean.getPackageName());

                InstallAppData installAppData = new InstallAppData();
                installAppData.setAdSource(AppPrefs.getStringValue(""));
                installAppData.setPackageName(downloadBean.getPackageName());
                installAppData.setFilePath(ZhikeDownloadHelper.getFilePath(downloadBean.getDownloadUrl()));
                InstallReminderManager.getInstance().scan(installAppData);

                // The install event is only tracked when the downloaded file is actually present
                // as a regular file.
                File file = new File(ZhikeDownloadHelper.getFilePath(downloadBean.getDownloadUrl()));
                if (appContext != null && file.exists() && file.isFile()) {
                    trackInstallEvent(AppPrefs.getStringValue(""), downloadBean.getPackageName());
                }
            }
        }

        // Removes the notification and tracks an event for a tracked URL.
        @Override
        public void onClick(String key) {
            //通知栏消失
            cancelNotification(key);
            ZhikeDownloadBean downloadBean = downloadBeans.get(key);
            if (downloadBean != null) {
                trackDownloadEvent(AppPrefs.getStringValue(""), downloadBean.getPackageName());
            }
        }

        // Shows the notification again, then tracks an event; the notification only appears if the
        // URL is in notifyKeys.
        @Override
        public void onClose(String key) {
            //通知栏弹出
            showNotification(key);
            ZhikeDownloadBean downloadBean = downloadBeans.get(key);
            if (downloadBean != null) {
                trackDownloadEvent(AppPrefs.getStringValue(""), downloadBean.getPackageName());
            }
        }

        // Progress callbacks can arrive many times per second, so the notification is redrawn at
        // most about once a second per URL.
        @Override
        public void onReward(String key, int progress, long speed) {
            synchronized (downloadBeans) {
                ZhikeDownloadBean downloadBean = downloadBeans.get(key);
                if (downloadBean != null) {
                    //通知栏更新进度
                    if (System.currentTimeMillis() - downloadBean.getLastUpdateTime() > 1000) {
                        showNotification(key);
                        downloadBean.setLastUpdateTime(System.currentTimeMillis());
                    }


                }

            }
        }

        // Shows the notification, so the button offers a restart, and tracks an event for a
        // tracked URL.
        @Override
        public void onError(String key) {
            //通知栏弹出
            showNotification(key);
            ZhikeDownloadBean downloadBean = downloadBeans.get(key);
            if (downloadBean != null) {
                trackDownloadEvent(AppPrefs.getStringValue(""), downloadBean.getPackageName());
            }
        }
    };

    /**
     * Used as the when time of every notification, so all of them show the moment this singleton
     * was created.
     */
    private long startTime = System.currentTimeMillis();

    /**
     * The context only matters on the first call; later calls return the existing instance and
     * ignore it.
     */
    public static ZhikeDownloadNotifier getInstance(Context context) {
        if (instance == null) {
            synchronized (ZhikeDownloadNotifier.class) {
                if (instance == null) {
                    instance = new ZhikeDownloadNotifier(context);
                }
            }
        }

        return instance;
    }

    /**
     * 点击通知栏广播
     */
    private BroadcastReceiver installReceiver = new BroadcastReceiver() {

        // Handles taps on the notification button: null intents, null actions, other actions and
        // empty URLs are ignored.
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent != null) {
                String action = intent.getAction();
                if (action == null) {
                    return;
                }
                if (action.equals(AppPrefs.getStringValue(""))) {
                    String downloadUrl = intent.getStringExtra(AppPrefs.getStringValue(""));
                    if (!TextUtils.isEmpty(downloadUrl)) {
                        int downloadingStatus = ZhikeDownloadHelper.getStatus(downloadUrl);
                        // A status of -2 re-enqueues the URL, while any other status pauses it and
                        // redraws the notification.
                        if (downloadingStatus == -2) {
                            //重启
                            enqueueDownload(downloadUrl, null, null);
                        } else {
                            //暂停
                            ZhikeDownloadHelper.getInstance(context).pause(downloadUrl);
                            showNotification(downloadUrl);
                        }
                    }
                }
            }


        }
    };

    /**
     * Ad plans keyed by package name, filled by putAdPlan and looked up by installIfPlanned; the
     * concurrent map allows calls from any thread.
     */
    private Map<String, AdPlanDto> adPlans = new ConcurrentHashMap<>();

    /**
     * Uses the same id as showNotification, so it removes exactly that URL's notification;
     * failures are only printed.
     */
    private void cancelNotification(String key) {
        try {
            NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(AppPrefs.getStringValue(""));
            notificationManager.cancel(ZhikeDownloadHelper.getNotificationId(key));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the broadcast the pause button sends, carrying the URL as an extra and the app
     * package as a category so it matches the receiver's filter.
     */
    private PendingIntent createPendingIntent(String key) {
        Intent intent = new Intent();
        intent.putExtra(downloadKeyExtra, key);
        intent.setAction(downloadAction);
        intent.addCategory(appContext.getPackageName());

        // The request code is derived from the notification id; for example, an id of 100 gives
        // 25.
        int requestCode = ZhikeDownloadHelper.getNotificationId(key) >> 2;
        // The tracking helper is called before and after getBroadcast with the same arguments, so
        // it sees the intent and the resulting PendingIntent.
        PushAutoTrackHelper.hookIntentGetBroadcast(appContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent broadcast = PendingIntent.getBroadcast(appContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, appContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return broadcast;
    }

    /**
     * The first registration of a URL wins; a later call for the same URL changes neither its
     * names nor whether it is notified.
     */
    private void addDownload(String downloadUrl, String appName, String packageName, boolean needShowNotification) {
        synchronized (downloadBeans) {
            if (downloadBeans.containsKey(downloadUrl)) {
                return;
            }

            downloadBeans.put(downloadUrl, new ZhikeDownloadBean(downloadUrl, appName, packageName));
            if (needShowNotification) {
                notifyKeys.add(downloadUrl);
            }
        }

        // Runs outside the lock and even when the URL was already known.
        DownloadReporter.getInstance().addPackageName(packageName);
    }

    /**
     * 事件上报
     *
     * @param key          事件值
     * @param zhikeAppItem 上报的应用
     */
    public void trackEvent(String key, ZhikeAppItem zhikeAppItem) {
        // Any failure, including a null item, is swallowed so event reporting cannot break the
        // download flow.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put(AppPrefs.getStringValue(""), key);
            map.put(AppPrefs.getStringValue(""), zhikeAppItem.getPackageName());
            EventTracker.getInstance(appContext).reportFailure(zhikeAppItem.getPlanId(), zhikeAppItem.getActivityId(), zhikeAppItem.getDebugId(), map);
        } catch (Exception e) {
            //更容错
        }
    }

    public void trackDownloadEvent(String key, String packageName) {
    }

    public void trackInstallEvent(String key, String packageName) {
    }

    /**
     * 注册广播
     */
    private void registerReceivers() {
        // The flag is checked and set after registration, so repeated download requests do not
        // register the same receiver twice.
        if (!receiverRegistered) {
            ZhikeDownloadHelper.getInstance(appContext).setListener(downloadListener);

            IntentFilter filter = new IntentFilter();
            filter.addAction(downloadAction);
            filter.addCategory(appContext.getPackageName());
            // Registered as not exported, so only broadcasts sent from this app, such as the
            // button PendingIntent, are delivered.
            appContext.registerReceiver(installReceiver, filter, Context.RECEIVER_NOT_EXPORTED);

            receiverRegistered = true;
        }
    }

    /**
     * Private so instances only come from getInstance.
     */
    private ZhikeDownloadNotifier(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * 展示通知
     *
     * @param key 下载链接
     */
    private void showNotification(String key) {
        // Holds the lock for the whole build so the bean and the notify set cannot change while
        // the notification is drawn.
        synchronized (downloadBeans) {
            if (!notifyKeys.contains(key)) {
                return;
            }

            ZhikeDownloadBean downloadBean = downloadBeans.get(key);
            if (downloadBean == null) {
                return;
            }

            try {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, AppPrefs.getStringValue(""));
                RemoteViews customContentView;
                customContentView = new RemoteViews(appContext.getPackageName(), R.layout.sceneadsdk_zhike_download_notification_layout);
                builder.setAutoCancel(false).setCustomContentView(customContentView).setWhen(startTime).setOngoing(false).setAutoCancel(true).setChannelId(AppPrefs.getStringValue("")).setSmallIcon(android.R.drawable.stat_sys_download);

                customContentView.setTextViewText(R.id.download_name, downloadBean.getAppName());

                // Both byte counts are formatted with one decimal place into the size line.
                long totalBytes = ZhikeDownloadHelper.getTotalBytes(key);
                long soFarBytes = ZhikeDownloadHelper.getSoFarBytes(key);
                customContentView.setTextViewText(R.id.download_size_info, String.format(AppPrefs.getStringValue(""),
                        SizeFormatter.formatSize(soFarBytes, 1), SizeFormatter.formatSize(totalBytes, 1)));

                int progress = ZhikeDownloadHelper.getProgress(key);

                // The bar has a fixed maximum of 100, so the helper's progress is shown as a
                // percentage.
                customContentView.setProgressBar(R.id.download_notification_progressbar, 100, progress, false);

                String text = AppPrefs.getStringValue("");
                String downloadState = AppPrefs.getStringValue("");
                int downloadStatus = ZhikeDownloadHelper.getStatus(key);
                // When the status is -2, the state label and the button text switch to their
                // alternative values.
                if (downloadStatus == -2) {
                    downloadState = AppPrefs.getStringValue("");
                    text = AppPrefs.getStringValue("");
                }

                customContentView.setTextViewText(R.id.download_state, downloadState);
                customContentView.setTextViewText(R.id.pause_btn, text);
                // Every redraw attaches a fresh PendingIntent, so the button always carries this
                // URL.
                customContentView.setOnClickPendingIntent(R.id.pause_btn, createPendingIntent(key));

                Notification notification = builder.build();
                NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(AppPrefs.getStringValue(""));
                // Channels only exist from Android 8.0; the channel is created on every draw, and
                // creating one with an id that already exists does not add a second one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //兼容安卓8.0以上添加渠道
                    NotificationChannel channel = new NotificationChannel(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""), NotificationManager.IMPORTANCE_LOW);
                    channel.enableVibration(false);
                    notificationManager.createNotificationChannel(channel);
                }
                // The id comes from the URL, so each redraw for a URL replaces that URL's earlier
                // notification.
                int id = ZhikeDownloadHelper.getNotificationId(key);
                notificationManager.notify(id, notification);
                PushAutoTrackHelper.onNotify(notificationManager, id, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 启动一个task下载
     *
     * @param downloadUrl 下载url
     * @param packageName 应用包名
     * @param appName     应用名称
     */
    public void enqueueDownload(String downloadUrl, String packageName, String appName) {
        // Always passes false, so downloads started here never get a notification unless the URL
        // was registered earlier with one.
        handleDownload(downloadUrl, appName, packageName, false);
    }

    /**
     * 处理下载逻辑
     *
     * @param downloadUrl          下载url
     * @param appName              应用名称
     * @param packageName          应用包名
     * @param needShowNotification 是否需要显示到通知栏
     */
    public void handleDownload(String downloadUrl, String appName, String packageName, boolean needShowNotification) {
        // Records the URL first and registers the receivers before acting, so callbacks from the
        // download below find their bean.
        LogUtils.logi(null, AppPrefs.getStringValue("") + packageName + AppPrefs.getStringValue("") + downloadUrl);

        addDownload(downloadUrl, appName, packageName, needShowNotification);

        registerReceivers();

        // An installed app is launched instead of downloaded.
        if (DeviceUtils.isAppInstalled(appContext, packageName)) {
            DeviceUtils.launchApp(appContext, packageName);
            trackDownloadEvent(AppPrefs.getStringValue(""), packageName);
        } else {
            // An app that is not installed is downloaded unless its file is already complete; a
            // finished file is installed straight away and passed to the install reminder.
            if (!ZhikeDownloadHelper.isDownloaded(downloadUrl)) {
                ZhikeDownloadHelper.getInstance(appContext).startDownload(downloadUrl, appName, false);
                ToastUtils3.makeToastWithText(appContext, AppPrefs.getStringValue(""), Toast.LENGTH_SHORT).show();
            } else {
                //只安装
                File file = new File(ZhikeDownloadHelper.getFilePath(downloadUrl));
                DeviceUtils.installApk(appContext, file);
                trackInstallEvent(AppPrefs.getStringValue(""), packageName);

                InstallAppData installAppData = new InstallAppData();
                installAppData.setAdSource(AppPrefs.getStringValue(""));
                installAppData.setPackageName(packageName);
                installAppData.setFilePath(ZhikeDownloadHelper.getFilePath(downloadUrl));
                InstallReminderManager.getInstance().scan(installAppData);
            }
        }
    }

    /**
     * @param packageName
     * @return 是否存在对应的广告计划
     */
    public boolean installIfPlanned(String packageName) {
        // Returns true and tracks an install event only when putAdPlan stored a plan for this
        // package.
        AdPlanDto adPlanDto = adPlans.get(packageName);
        if (adPlanDto != null) {
            trackInstallEvent(AppPrefs.getStringValue(""), packageName);
            return true;
        }
        return false;
    }

    /**
     * 开始批量下载任务
     *
     * @param zhikeAppItems  zhikeAppItems
     * @param needStatusSize 需要处理的数量
     */
    public void startBatchDownload(List<ZhikeAppItem> zhikeAppItems, int needStatusSize) {
        // Picks up to needStatusSize items and downloads them strictly one after another, each
        // start waiting for the previous finish.
        final List<ZhikeAppItem> tasks = new ArrayList<>();
        StringBuilder queueTaskBuilder = new StringBuilder();
        StringBuilder chooseTasksBuilder = new StringBuilder();

        for (ZhikeAppItem adPlanDto : zhikeAppItems) {
            queueTaskBuilder.append(AppPrefs.getStringValue("")).append(adPlanDto.getPackageName()).append(AppPrefs.getStringValue(""));
            // An item is skipped once enough are chosen, or when its URL is tracked, its app is
            // installed or its file is downloaded; for example, with five items, a limit of 2 and
            // the first item installed, items 2 and 3 are chosen.
            if (tasks.size() < needStatusSize &&
                    !downloadBeans.containsKey(adPlanDto.getDownloadUrl()) &&
                    !DeviceUtils.isAppInstalled(appContext, adPlanDto.getPackageName()) &&
                    !ZhikeDownloadHelper.isDownloaded(adPlanDto.getDownloadUrl())) {
                tasks.add(adPlanDto);

                chooseTasksBuilder.append(AppPrefs.getStringValue("")).
                        append(adPlanDto.getPackageName()).
                        append(AppPrefs.getStringValue("")).
                        append(adPlanDto.getDownloadUrl()).
                        append(AppPrefs.getStringValue(""));
            } else {
                LogUtils.logw(null, AppPrefs.getStringValue("") + adPlanDto.getPackageName());
            }
        }

        LogUtils.logw(null, AppPrefs.getStringValue("") + needStatusSize + AppPrefs.getStringValue("") + queueTaskBuilder.toString());
        // Nothing is started when no item qualifies, including when needStatusSize is zero or
        // less.
        if (tasks.size() == 0) {
            LogUtils.logw(null, AppPrefs.getStringValue(""));
            return;
        }
        LogUtils.logi(null, AppPrefs.getStringValue("") + tasks.size() + AppPrefs.getStringValue("") + chooseTasksBuilder.toString());

        // One listener instance drives the whole chain; index points at the task in tasks that
        // just finished.
        BaseDownloadTask.FinishListener finishListener = new BaseDownloadTask.FinishListener() {


            private int index = 0;

            @Override
            public void over(final BaseDownloadTask task) {
                // The listener detaches itself from the finished task before it is reused for the
                // next download.
                task.removeFinishListener(this);
                task.setListener(null);
                // Whether tag 999 is set decides which log level is used and which event is
                // reported for the finished item.
                if (task.getTag(999) == null) {
                    LogUtils.logi(null, AppPrefs.getStringValue("") + index + AppPrefs.getStringValue("") + task.getTag() + AppPrefs.getStringValue("") + task.getPath());
                    ZhikeAppItem adPlanDto = tasks.get(index);
                    trackEvent(AppPrefs.getStringValue(""), adPlanDto);
                } else {
                    LogUtils.loge(null, AppPrefs.getStringValue("") + index + AppPrefs.getStringValue("") + task.getTag() + AppPrefs.getStringValue("") + task.getPath());
                    ZhikeAppItem adPlanDto = tasks.get(index);
                    trackEvent(AppPrefs.getStringValue(""), adPlanDto);
                }

                // After the last item the index equals tasks.size() and the chain stops.
                index = index + 1;
                if (index < tasks.size()) {
                    ZhikeAppItem adPlanDto = tasks.get(index);
                    LogUtils.logi(null, AppPrefs.getStringValue("") + index + AppPrefs.getStringValue("") + adPlanDto.getPackageName() + AppPrefs.getStringValue("") + adPlanDto.getDownloadUrl());
                    trackEvent(AppPrefs.getStringValue(""), adPlanDto);
                    ZhikeDownloadHelper.getInstance(appContext).downloadWithListener(adPlanDto.getDownloadUrl(), adPlanDto.getPackageName(), this);
                } else {
                    LogUtils.logi(null, AppPrefs.getStringValue("") + index + AppPrefs.getStringValue(""));
                }


            }
        };

        // Starts the first chosen item; the finish listener starts each later one.
        ZhikeAppItem adPlanDto = tasks.get(0);
        LogUtils.logi(null, AppPrefs.getStringValue("") + adPlanDto.getPackageName() + AppPrefs.getStringValue("") + adPlanDto.getDownloadUrl());
        ZhikeDownloadHelper.getInstance(appContext).downloadWithListener(adPlanDto.getDownloadUrl(), adPlanDto.getPackageName(), finishListener);
    }

    /**
     * A later plan for the same package name replaces the earlier one.
     */
    public void putAdPlan(String packageName, AdPlanDto adPlanDto) {
        adPlans.put(packageName, adPlanDto);
    }
}
