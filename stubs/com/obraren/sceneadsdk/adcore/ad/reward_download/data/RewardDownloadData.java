// Stand-in for the maker's ad SDK: the result of a reward-download task.
package com.obraren.sceneadsdk.adcore.ad.reward_download.data;

public class RewardDownloadData {
}
