/*
 * Downloads APKs through the system DownloadManager and, when asked, installs each finished APK
 * and launches the app once its package is added. The singleton registers two broadcast receivers
 * on the application context when it is built, and both share three collections. downloadIdToName
 * maps enqueue ids to package names, pendingNames holds packages still downloading, and
 * installingNames holds packages waiting to be installed and launched. Each receiver removes
 * finished entries and calls releaseIfIdle. Once nothing is pending, that unregisters both
 * receivers, clears the collections and drops the singleton, so a later getInstance starts afresh.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.base.common.IConstants;
import com.obraren.sceneadsdk.base.utils.device.DeviceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper {

    private volatile static DownloadHelper instance;
    private DownloadManager downloadManager;
    private Context context;
    private BroadcastReceiver packageReceiver;

    private BroadcastReceiver downloadReceiver;
    private List<String> pendingNames;
    private List<String> installingNames;

    /**
     * Maps an enqueue id to its package name; only downloads given a non-empty package name get an
     * entry.
     */
    private ConcurrentHashMap<Long, String> downloadIdToName;

    private DownloadHelper(Context context) {
        this.context = context.getApplicationContext();
        pendingNames = Collections.synchronizedList(new ArrayList<String>());
        installingNames = Collections.synchronizedList(new ArrayList<String>());
        downloadIdToName = new ConcurrentHashMap<>();

        registerReceivers();
    }

    /**
     * Double-checked locking on the volatile instance gives one helper, and so one receiver
     * registration, across threads.
     */
    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

    private void registerReceivers() {
        // Register package receiver
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(AppPrefs.getStringValue(""))) {
                    // The scheme-specific part of the package data URI is the package name.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    if (installingNames.contains(packageName)) {
                        DeviceUtils.launchApp(context, packageName);
                        installingNames.remove(packageName);

                        // Example: a download for package p with install requested still leaves p
                        // in installingNames after the APK completes, so the receivers stay
                        // registered until this branch removes p.
                        releaseIfIdle();
                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(AppPrefs.getStringValue(""));
        filter.addDataScheme(AppPrefs.getStringValue(""));
        context.registerReceiver(packageReceiver, filter);

        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

                if (intent.getAction().equals(AppPrefs.getStringValue(""))) {
                    long id = intent.getLongExtra(AppPrefs.getStringValue(""), -1);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(id);
                    Cursor cursor = null;
                    String path = null;
                    try {
                        cursor = downloadManager.query(query);
                        if (cursor.moveToFirst()) {
                            // Above API 23 the column is read as a URI string and its path is
                            // taken; on older versions the column is read directly as a file path.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                String localFilename = cursor.getString(cursor.getColumnIndex(AppPrefs.getStringValue("")));
                                if (localFilename != null) {
                                    Uri localFilenameUri = Uri.parse(localFilename);
                                    path = localFilenameUri.getPath();
                                }
                            } else {
                                path = cursor.getString(cursor.getColumnIndex(AppPrefs.getStringValue("")));
                            }
                        }
                    } catch (Exception e) {
                        // A query failure only leaves path null, so the download is still removed
                        // from the pending list below.
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // Installation happens only for a package enqueued with
                    // installAfterDownloaded; an id with no mapping gives null, which no list
                    // contains.
                    if (path != null && installingNames.contains(downloadIdToName.get(id))) {
                        File file = new File(path);

                        DeviceUtils.installApk(DownloadHelper.this.context, file);
                    }
                    String name = downloadIdToName.get(id);
                    // Removing the package from pending but not from installing keeps the
                    // receivers alive until the broadcast for the installed package arrives.
                    pendingNames.remove(name);

                    releaseIfIdle();
                }
            }
        };
        context.registerReceiver(downloadReceiver, new IntentFilter(AppPrefs.getStringValue("")));
    }

    private void unregisterReceivers() {
        context.unregisterReceiver(packageReceiver);
        context.unregisterReceiver(downloadReceiver);

        // Clearing the state and nulling the instance let the next getInstance register new
        // receivers with empty collections.
        pendingNames.clear();
        installingNames.clear();
        downloadIdToName.clear();

        // 取消静态实例
        instance = null;
    }

    private void releaseIfIdle() {
        // Any completion broadcast that reaches an idle helper, even one for an untracked
        // download, unregisters it.
        if (pendingNames.isEmpty() && installingNames.isEmpty()) {
            unregisterReceivers();
        }
    }

    private void enqueueDownload(final String appName, String apkUrl,
                                 String packageName, boolean installAfterDownloaded) {
        if (downloadManager == null) {
            // The DownloadManager is looked up lazily, on the first enqueue.
            downloadManager = (DownloadManager) context.getSystemService(AppPrefs.getStringValue(""));
        }

        try {
            Uri uri = Uri.parse(apkUrl);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // Without an app name the file is named after the current time in milliseconds; the
            // endsWith check keeps the configured suffix from being appended twice.
            String fileName = appName == null ? String.valueOf(System.currentTimeMillis())
                    : appName;
            if (!fileName.endsWith(AppPrefs.getStringValue(""))) {
                fileName += AppPrefs.getStringValue("");
            }
            request.setDestinationInExternalPublicDir(IConstants.Path.DOWNLOAD_DIR, fileName);
            request.setDescription((appName == null ? "" : appName) + AppPrefs.getStringValue(""));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(AppPrefs.getStringValue(""));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);

            // The package is recorded only after a successful enqueue, so a failed request never
            // holds back releaseIfIdle.
            long id = downloadManager.enqueue(request);

            if (!TextUtils.isEmpty(packageName)) {
                downloadIdToName.put(id, packageName);
                pendingNames.add(packageName);

                if (installAfterDownloaded) {
                    installingNames.add(packageName);
                }
            }
        } catch (Exception e) {
            // enqueueDownload runs on the worker thread started by downloadAsync, so the failure
            // toast is posted to the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils3.makeToastWithText(context, appName + AppPrefs.getStringValue(""),
                            Toast.LENGTH_SHORT
                    ).show();

                }
            });
        }
    }

    public void downloadAsync(String appName, String apkUrl, String packageName,
                              boolean installAfterDownloaded) {
        // A new thread for each call keeps the DownloadManager work off the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                enqueueDownload(appName, apkUrl, packageName, installAfterDownloaded);
            }
        }).start();
    }

    /**
     * Does nothing when no helper exists or when it has already released itself.
     */
    public static void release() {
        if (instance != null) {
            instance.unregisterReceivers();
        }
    }
}
