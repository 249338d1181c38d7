/*
 * Downloads URLs into a "download" folder under the app cache using FileDownloader. Each
 * unfinished URL is remembered in two static maps, one for its file name and one for its callback.
 * startDownload records the entry before starting the transfer. On completion or error, finish
 * removes the entry and calls back with the path, or with null on error. pauseAll stops transfers
 * but leaves the entries in place, so resumeAll can start each one again with its stored name and
 * callback.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 资源下载到缓存目录，可整体暂停并恢复未完成的下载，也可清空缓存
 */
public final class DownloadRecovery {

    /** 未完成的下载：地址 -> 文件名 */
    private static final Map<String, String> PENDING = new LinkedHashMap<>();
    /**
     * Keyed by URL like PENDING. finish removes each value together with its PENDING entry.
     */
    private static final Map<String, Callback> CALLBACKS = new LinkedHashMap<>();

    private DownloadRecovery() {
    }

    public interface Callback {
        /**
         * @param path 下载完成的文件路径，失败时为null
         */
        void onResult(String path);
    }

    /**
     * Returns the MD5 of the UTF-8 URL as lowercase hex, so 16 bytes become 32 characters. The
     * same URL always gives the same name.
     */
    public static String buildFileName(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes a negative byte print as two hex digits instead of a
                // sign-extended value.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // If MD5 or UTF-8 is unavailable, the decimal hashCode of the URL is used instead.
            return String.valueOf(url.hashCode());
        }
    }

    /**
     * Matches the path startDownload writes only when the caller passes buildFileName(url) as the
     * file name.
     */
    public static String getFilePathForUrl(String url) {
        return new File(getCacheDir(), buildFileName(url)).getAbsolutePath();
    }

    public static synchronized void startDownload(String url, String fileName, Callback callback) {
        // A second start for the same URL replaces the earlier file name and callback, so only the
        // latest callback is notified.
        PENDING.put(url, fileName);
        CALLBACKS.put(url, callback);
        final String path = new File(getCacheDir(), fileName).getAbsolutePath();
        // The URL is also set as the task's tag.
        FileDownloader.getImpl().create(url).setPath(path).setTag(url).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                // Completion reports the path this task was written to.
                finish(url, path);
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                // Errors report null and remove the entry, so resumeAll will not start it again.
                finish(url, null);
            }

            @Override
            protected void warn(BaseDownloadTask task) {
            }
        }).start();
    }

    /**
     * 暂停全部下载，未完成的留待恢复
     */
    public static void pauseAll() {
        // Not synchronized because it touches neither map. The paused callback does nothing, so
        // the entries stay pending.
        FileDownloader.getImpl().pauseAll();
    }

    /**
     * 重新开始全部未完成的下载
     */
    public static synchronized void resumeAll() {
        // Iterates over a copy so that startDownload, which writes into PENDING, cannot disturb
        // the loop.
        for (Map.Entry<String, String> entry : new LinkedHashMap<>(PENDING).entrySet()) {
            startDownload(entry.getKey(), entry.getValue(), CALLBACKS.get(entry.getKey()));
        }
    }

    /**
     * 删除缓存目录中的全部文件
     */
    public static synchronized void clearAll() {
        // Removes only files on disk; both maps keep their entries.
        FileUtils.deleteAllInDir(getCacheDir());
    }

    private static void finish(String url, String path) {
        Callback callback;
        // The maps are updated under the class lock, but the callback runs after the lock is
        // released, so the lock is not held during caller code.
        synchronized (DownloadRecovery.class) {
            PENDING.remove(url);
            callback = CALLBACKS.remove(url);
        }
        if (callback != null) {
            callback.onResult(path);
        }
    }

    private static File getCacheDir() {
        Context context = AppHelper.getApplication();
        // mkdirs runs whenever the folder is missing, so later calls recreate it.
        File dir = new File(context.getCacheDir(), "download");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
