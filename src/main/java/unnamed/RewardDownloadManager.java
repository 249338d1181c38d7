/*
 * Lazily created singleton that tracks reward download tasks by id and keeps one
 * AbstractTargetHandler per channel, whose status callbacks update those tasks. Changes to the
 * task list reach ForegroundListener instances as a copied list. Status changes reach
 * RewardDownloadListener instances and are also sent to StatisticsTracker. An EventBus foreground
 * event with what 1 can show a TaskDialog, and package installs set matching tasks to status 1.
 * Mutations run under the instance lock, and listeners are called through ThreadUtils3.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.reward_download.data.DownloadTask;
import com.obraren.sceneadsdk.adcore.ad.reward_download.view.TaskDialog;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.model.event.NotifyChangeForegroundEvent;
import com.obraren.sceneadsdk.statistics.StatisticsTracker;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分离广告下载的功能
 */

public class RewardDownloadManager {
    /**
     * volatile lets the double-checked getInstance hand a fully constructed instance to other
     * threads.
     */
    private static volatile RewardDownloadManager instance;
    private static final String logTag = AppPrefs.getStringValue("");
    /**
     * Keyed by task id; updateStatus and the status callback look tasks up by the id they receive.
     */
    private Map<String, DownloadTask> downloadTasks = new HashMap<>();
    /**
     * Holds one handler per channel, created on the first addTask for that channel and never
     * removed here.
     */
    private Map<String, AbstractTargetHandler> adLoaders = new HashMap<>();
    private List<RewardDownloadListener> taskListeners = new LinkedList<>();
    private List<ForegroundListener> foregroundListeners = new LinkedList<>();
    /**
     * Keyed by package name; counts the TaskDialogs each package has triggered and is never
     * cleared here.
     */
    private Map<String, Integer> retryCounts = new HashMap<>();
    /**
     * Status sink given to every channel handler. debug sets -2 and shows a short toast. warn sets
     * -1. info sets 0, logs, and shows a long toast after 250 ms. Toasts appear only if the task
     * id is still tracked.
     */
    private Logger statusCallback = new Logger() {
        @Override
        public void debug(String taskId) {
            updateStatus(taskId, -2);
            DownloadTask task = downloadTasks.get(taskId);
            if (task != null) {
                ThreadUtils3.post(() -> ToastUtils3.makeToastWithText(SceneAdSdk.getApplication(),
                        AppPrefs.getStringValue(""), Toast.LENGTH_SHORT).show());
            }
        }

        @Override
        public void warn(String taskId) {
            updateStatus(taskId, -1);
        }

        @Override
        public void info(String taskId) {
            updateStatus(taskId, 0);

            LogUtils.logi(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
            DownloadTask task = downloadTasks.get(taskId);
            if (task != null) {
                LogUtils.logi(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
                ThreadUtils3.postDelayed(() -> {
                    ToastUtils3.makeToastWithText(SceneAdSdk.getApplication(),
                            AppPrefs.getStringValue(""), Toast.LENGTH_LONG).show();
                }, 250);
            }
        }

        @Override
        public void error(String taskId) {

        }
    };

    /**
     * Runs once, inside the first getInstance call; registering with EventBus here is what lets
     * handleChangeForeground receive events.
     */
    private RewardDownloadManager() {
        SceneAdSdk.registerInstallReceiver();
        EventBus.getDefault().register(this);
    }

    private synchronized void showTaskDialog() {
        Activity activity = SceneAdSdk.getTopActivity();
        if (activity == null) {
            return;
        }
        Collection<DownloadTask> tasks = getAllTasks();
        if (tasks == null) {
            return;
        }
        // HashMap iteration order decides which eligible task wins, and at most one dialog is
        // shown per call. A package at count 0 shows a dialog and goes to 1, then to 2. On a third
        // foreground event it is skipped and the next -2 task is tried.
        for (DownloadTask task : tasks) {
            if (task.getStatus() == -2) {
                if (TextUtils.isEmpty(task.getPackageName())) {
                    continue;
                }
                Integer retryCount = retryCounts.get(task.getPackageName());
                if (retryCount == null) {
                    retryCount = 0;
                }
                if (retryCount < 2) {
                    //只显示可以显示的任务
                    new TaskDialog(activity).show();
                    retryCounts.put(task.getPackageName(), retryCount + 1);
                    break;
                }
            }
        }

    }

    public static RewardDownloadManager getInstance() {
        if (instance == null) {
            synchronized (RewardDownloadManager.class) {
                if (instance == null) {
                    instance = new RewardDownloadManager();
                }
            }
        }

        return instance;
    }

    public void addTask(DownloadTask task) {
        if (task == null) {
            return;
        }
        synchronized (this) {
            String channel = task.getChannel();
            // The handler is created before the task is stored, with statusCallback as its target.
            if (adLoaders.get(channel) == null) {
                AbstractTargetHandler taskHandler = ProviderFactory.create(channel);
                taskHandler.setTarget(statusCallback);
                adLoaders.put(channel, taskHandler);
            }
            // A repeated id keeps the first task, but a notify is still scheduled.
            if (!downloadTasks.containsKey(task.getId())) {
                downloadTasks.put(task.getId(), task);
            }
            scheduleNotify();
        }
    }

    public void checkTask(DownloadTask task) {
        if (task != null && TextUtils.isEmpty(task.getId())) {
        }
    }

    public void removeTask(DownloadTask task) {
        if (task == null) {
            return;
        }
        removeTaskById(task.getId());
    }

    public void removeTaskById(String taskId) {
        synchronized (this) {
            // Removing an unknown id still schedules a notify.
            downloadTasks.remove(taskId);
            scheduleNotify();
        }
    }

    public void addTaskListener(RewardDownloadListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (this) {
            // contains uses equals, so a listener added twice is kept once.
            if (!taskListeners.contains(listener)) {
                taskListeners.add(listener);
            }
        }
    }

    public void removeTaskListener(RewardDownloadListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (this) {
            taskListeners.remove(listener);
        }
    }


    public void addForegroundListener(ForegroundListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (this) {
            if (!foregroundListeners.contains(listener)) {
                foregroundListeners.add(listener);
            }
        }
    }

    public void removeForegroundListener(ForegroundListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (this) {
            foregroundListeners.remove(listener);
        }
    }

    private void notifyTasksChanged() {
        // Copying the values gives listeners a list that later map changes do not alter.
        List<DownloadTask> tasks = new LinkedList<>(downloadTasks.values());
        for (ForegroundListener listener : foregroundListeners) {
            listener.onTasksChanged(tasks);
        }
    }

    private void notifyTaskUpdated(DownloadTask task) {
        for (RewardDownloadListener listener : taskListeners) {
            listener.onRewardDownloadResult(task);
        }
    }

    private void scheduleNotify() {
        // Listeners are reached through ThreadUtils3.post instead of being called directly from
        // the locked caller.
        ThreadUtils3.post(() -> notifyTasksChanged());
    }

    /**
     * The argument is matched against downloadTasks keys, which are task ids. An unknown id
     * changes nothing. A known one gets the new status, a posted listener update and a statistics
     * event.
     */
    private void updateStatus(String packageName, int status) {
        synchronized (this) {
            DownloadTask task = downloadTasks.get(packageName);
            if (task != null) {
                task.setStatus(status);
                ThreadUtils3.post(() -> notifyTaskUpdated(task));
                reportStatus(task.getAppName(), status);
            }
        }

    }

    public DownloadTask getTask(String taskId) {
        return downloadTasks.get(taskId);
    }

    public Collection<DownloadTask> getAllTasks() {
        synchronized (this) {
            // Returns the map's live values view, not a copy, so it reflects later adds and
            // removes.
            return downloadTasks.values();
        }
    }

    private void reportStatus(String appName, int status) {
        Map<String, String> params = new HashMap<>();
        params.put(AppPrefs.getStringValue(""), appName);
        String descStatus = AppPrefs.getStringValue("");
        // Only -2, 1 and 2 get their own description; any other status, such as -1 or 0, keeps the
        // default set above.
        switch (status) {
            case -2:
                descStatus = AppPrefs.getStringValue("");
                break;
            case 1:
                descStatus = AppPrefs.getStringValue("");
                break;
            case 2:
                descStatus = AppPrefs.getStringValue("");
                break;
        }
        params.put(AppPrefs.getStringValue(""), descStatus);
        StatisticsTracker.getInstance(SceneAdSdk.getApplication()).trackEvent(AppPrefs.getStringValue(""), params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChangeForeground(NotifyChangeForegroundEvent event) {
        if (event == null) {
            return;
        }
        int targetStatus = event.getWhat();
        // Only what == 1 leads to the dialog check; other values are ignored.
        if (targetStatus == 1) {
            showTaskDialog();
        }
    }

    public void onPackageInstalled(String pkgName) {
        synchronized (this) {
            // Every task whose package name matches is updated, not just the first, and
            // TextUtils.equals also matches two nulls. updateStatus re-enters the lock already
            // held, which Java's intrinsic locks allow. It only changes task fields, so this
            // iteration over the map is not disturbed.
            for (Map.Entry<String, DownloadTask> entry : downloadTasks.entrySet()) {
                DownloadTask task = entry.getValue();
                if (task == null) {
                    continue;
                }
                if (TextUtils.equals(task.getPackageName(), pkgName)) {
                    updateStatus(entry.getKey(), 1);
                    // Each matching task queues its own short toast.
                    if (downloadTasks.get(entry.getKey()) != null) {
                        ThreadUtils3.post(() -> ToastUtils3.makeToastWithText(SceneAdSdk.getApplication(),
                                AppPrefs.getStringValue(""), Toast.LENGTH_SHORT).show());
                    }
                }
            }
        }
    }
}
