/*
 * Callback that receives the result data of a reward download.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.reward_download.data.RewardDownloadData;

public interface RewardDownloadListener {
    void onRewardDownloadResult(RewardDownloadData reportBean);
}
