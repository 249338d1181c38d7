/*
 * Receives the RewardDownloadInfo of a finished reward download.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.reward_download.data.RewardDownloadInfo;

/**
 * 激励下载完成的监听
 */
public interface RewardDownloadListener2 {
    void onDownloaded(RewardDownloadInfo info);
}
