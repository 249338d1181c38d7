/*
 * Starts and pauses file downloads through FileDownloader, keeping each task under an ID chosen by
 * the caller. Each started ID is also added to a JSON array that a worker thread writes to a file
 * under the SDK root directory while holding an exclusive file lock. getPersistedTaskIds reads
 * such a file back when the checked permission is granted. release pauses every task and drops
 * both collections, which are then recreated lazily on the next use.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.base.common.IConstants;
import com.obraren.sceneadsdk.base.utils.FileUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 下载管理器
 */
public class DownloadTaskManager {

    /**
     * Created on the first startDownload and set to null by release.
     */
    private Map<String, BaseDownloadTask> downloadTasks;
    /**
     * Keeps insertion order and ignores duplicate IDs, so the written array lists each ID once, in
     * the order first started.
     */
    private Set<String> completedTaskIds = new LinkedHashSet<>();

    private static final String TAG = AppPrefs.getStringValue("");

    public void release() {
        if (null != downloadTasks) {
            for (BaseDownloadTask task : downloadTasks.values()) {
                if (null != task) {
                    task.pause();
                }
            }

            downloadTasks.clear();
            downloadTasks = null;
        }

        if (completedTaskIds != null) {
            completedTaskIds.clear();
            completedTaskIds = null;
        }
    }

    /**
     * Returns null when the context is null or the permission is denied, and an empty set when the
     * file is missing. A JSON parse error is logged and also yields an empty set, because the
     * array constructor throws before any ID is added.
     */
    public Set<String> getPersistedTaskIds(Context context) {
        if (context == null
                || (ContextCompat.checkSelfPermission
                (context, AppPrefs.getStringValue(""))) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        Set<String> ids = new LinkedHashSet<>();
        File file = new File(IConstants.StoragePath.ROOT_DIR,
                TAG);
        if (file.exists() && file.isFile()) {
            String json = FileUtils.readFileAsString(file.getPath());
            try {
                JSONArray jsonArray = new JSONArray(json.trim());
                for (int i = 0; i < jsonArray.length(); i++) {
                    ids.add(jsonArray.optString(i));
                }
            } catch (JSONException e) {
                LogUtils.loge(AppPrefs.getStringValue(""), e);
            }
        }
        return ids;
    }

    /**
     * Adds the ID under this object's monitor, then hands the file write to a worker thread, so
     * the caller never waits on the file lock.
     */
    private synchronized void persistTaskId(String taskId) {
        if (null == completedTaskIds) {
            completedTaskIds = new LinkedHashSet<>();
        }
        completedTaskIds.add(taskId);

        // 写业务文件
        ThreadUtils.runInWorkThread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = new File(IConstants.StoragePath.ROOT_DIR, AppPrefs.getStringValue(""));
                    RandomAccessFile randomAccessFile =
                            new RandomAccessFile(file,
                                    AppPrefs.getStringValue(""));
                    FileChannel channel = randomAccessFile.getChannel();

                    FileLock lock;
                    // Retries every 500 ms until the lock is obtained, both while another process
                    // holds it and after a logged IOException, so this thread can wait
                    // indefinitely.
                    while (true) {
                        try {
                            lock = channel.tryLock();
                            // 文件被其他进程锁定时返回 null，稍后重试
                            if (lock != null) {
                                break;
                            }
                        } catch (IOException e) {
                            LogUtils.loge(AppPrefs.getStringValue(""), e);
                        }
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                    }

                    // Takes the same monitor as persistTaskId, so the set cannot change while it
                    // is serialized. The new RandomAccessFile starts at offset 0, so the array is
                    // written from the start of the file.
                    synchronized (DownloadTaskManager.this) {
                        randomAccessFile.write(
                                new JSONArray(completedTaskIds).toString().getBytes(StandardCharsets.UTF_8.name()));
                    }

                    // The lock is released before the channel and file are closed.
                    lock.release();
                    channel.close();
                    randomAccessFile.close();
                } catch (IOException e) {
                    LogUtils.loge(AppPrefs.getStringValue(""), e);
                }
            }
        });
    }

    /**
     * Ignored if the URL, path or ID is empty. Progress is reported 100 times over the download,
     * and failed transfers are retried up to 5 times.
     */
    public void startDownload(String url, String path, String id, FileDownloadListener listener) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)
                || TextUtils.isEmpty(id)) {
            return;
        }

        BaseDownloadTask
                task = FileDownloader.getImpl().create(url).setPath(path).setTag(id).setCallbackProgressTimes(100).setAutoRetryTimes(5).setListener(listener);
        if (null == downloadTasks) {
            downloadTasks = new Hashtable<>();
        }

        // A repeated ID replaces the map entry, so pauseDownload later reaches only the newest
        // task for that ID.
        downloadTasks.put(id, task);
        task.start();

        persistTaskId(id);
    }

    /**
     * A null map, an empty ID or an unknown ID does nothing.
     */
    public void pauseDownload(String id) {
        if (null == downloadTasks || TextUtils.isEmpty(id)) {
            return;
        }

        BaseDownloadTask task = downloadTasks.get(id);
        if (null == task) {
            return;
        }

        task.pause();
    }
}
