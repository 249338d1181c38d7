package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;

class ApkDownloadTask extends BaseDownloadTask {

    private DownloadManager downloadManager;
    private long downloadId;

    private String title = AppPrefs.getStringValue("");
    private String description = AppPrefs.getStringValue("");

    ApkDownloadTask(@NonNull Context context, PluginListBean pluginListBean,
                           @NonNull String libDir) {
        super(context, pluginListBean, libDir);
    }

    private BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            checkDownloadStatus();
        }
    };

    private void checkDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt((c.getColumnIndex(AppPrefs.getStringValue(""))));
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL:
                    c.close();
                    notifySuccess();
                    if (context != null && completeReceiver != null) {
                        context.unregisterReceiver(completeReceiver);
                    }
                    break;
                case DownloadManager.STATUS_FAILED:
                    LogUtils.logw(AppPrefs.getStringValue(""),
                            AppPrefs.getStringValue(""));
                    c.close();
                    notifyFailure(AppPrefs.getStringValue(""));
                    if (context != null && completeReceiver != null) {
                        context.unregisterReceiver(completeReceiver);
                    }
                    break;
            }

        }
    }

    @Override
    void startDownload(String downloadUrl, String path) {
        log(AppPrefs.getStringValue("") + downloadUrl + AppPrefs.getStringValue("") + path);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setAllowedOverRoaming(false);

        boolean startDownload = false;

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        request.setTitle(title);
        request.setDescription(description);
        request.setVisibleInDownloadsUi(false);

        File apkFile = new File(path);
        log(AppPrefs.getStringValue("") + apkFile.getAbsolutePath());
        request.setDestinationUri(Uri.fromFile(apkFile));

        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(AppPrefs.getStringValue(
                    ""));
        }

        if (downloadManager != null) {
            try {
                downloadId = downloadManager.enqueue(request);
                startDownload = true;

            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onFail(e.getMessage());
                }
            }
        } else {
            if (callback != null) {
                callback.onFail(AppPrefs.getStringValue(""));
            }
        }

        if (startDownload) {
            context.registerReceiver(completeReceiver, new IntentFilter(AppPrefs.getStringValue("")));
        }

    }

    @Override
    protected String getFileName() {
        return super.getFileName().replace(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
    }
}
