// Stand-in for the maker's ad SDK: downloads zhike-ad APKs with FileDownloader (one file per URL under the SDK's
// download dir) and reports progress (onReward), completion (onShow), pause (onClose) and failure (onError) by URL.
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download;

import android.content.Context;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.obraren.sceneadsdk.base.common.IConstants;

import java.io.File;

import unnamed.StatsListener;

public class ZhikeDownloadHelper {
    /** tag key under which a failed batch download keeps its error */
    private static final int TAG_ERROR = 999;
    private static volatile ZhikeDownloadHelper instance;
    private StatsListener listener;

    private ZhikeDownloadHelper(Context context) {
        FileDownloader.setup(context.getApplicationContext());
    }

    public static ZhikeDownloadHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ZhikeDownloadHelper.class) {
                if (instance == null) {
                    instance = new ZhikeDownloadHelper(context);
                }
            }
        }
        return instance;
    }

    public void setListener(StatsListener listener) {
        this.listener = listener;
    }

    public static String getFilePath(String url) {
        return IConstants.Path.DOWNLOAD_DIR + File.separator + FileDownloadUtils.md5(url) + ".apk";
    }

    public static int getNotificationId(String url) {
        return FileDownloadUtils.generateId(url, getFilePath(url));
    }

    public static int getStatus(String url) {
        return FileDownloader.getImpl().getStatus(url, getFilePath(url));
    }

    public static long getTotalBytes(String url) {
        return FileDownloader.getImpl().getTotal(getNotificationId(url));
    }

    public static long getSoFarBytes(String url) {
        return FileDownloader.getImpl().getSoFar(getNotificationId(url));
    }

    public static int getProgress(String url) {
        long total = getTotalBytes(url);
        return total <= 0 ? 0 : (int) (getSoFarBytes(url) * 100 / total);
    }

    public static boolean isDownloaded(String url) {
        return new File(getFilePath(url)).isFile();
    }

    public static boolean isDownloadComplete(String url) {
        return isDownloaded(url);
    }

    public static boolean isDownloading(String url) {
        return FileDownloadStatus.isIng(getStatus(url));
    }

    public void startDownload(String url, String appName, boolean wifiRequired) {
        FileDownloader.getImpl().create(url).setPath(getFilePath(url)).setWifiRequired(wifiRequired)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        if (listener != null) {
                            listener.onReward(url, totalBytes <= 0 ? 0 : (int) (soFarBytes * 100L / totalBytes), task.getSpeed());
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        if (listener != null) {
                            listener.onShow(url);
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        if (listener != null) {
                            listener.onClose(url);
                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        if (listener != null) {
                            listener.onError(url);
                        }
                    }
                }).start();
    }

    public void pause(String url) {
        FileDownloader.getImpl().pause(getNotificationId(url));
    }

    public void downloadWithListener(String url, String packageName, BaseDownloadTask.FinishListener finishListener) {
        FileDownloadListener errorKeeper = new FileDownloadSampleListener() {
            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                task.setTag(TAG_ERROR, e);
            }
        };
        FileDownloader.getImpl().create(url).setPath(getFilePath(url)).setTag(packageName)
                .setListener(errorKeeper).addFinishListener(finishListener).start();
    }
}
