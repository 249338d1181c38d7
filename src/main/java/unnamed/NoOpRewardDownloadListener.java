/*
 * RewardDownloadListener2 implementation whose onDownloaded ignores the info and does nothing.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.reward_download.data.RewardDownloadInfo;

public class NoOpRewardDownloadListener implements RewardDownloadListener2 {
    @Override
    public void onDownloaded(RewardDownloadInfo info) {

    }
}
