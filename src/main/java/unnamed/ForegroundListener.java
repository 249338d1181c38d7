/*
 * Callback that receives the current list of download tasks when it changes.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.reward_download.data.DownloadTask;

import java.util.List;

/**
 * 下载任务列表变化的监听
 */
public interface ForegroundListener {
    void onTasksChanged(List<DownloadTask> tasks);
}
