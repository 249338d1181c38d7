// Stand-in for the maker's ad SDK: a finished reward download.
package com.obraren.sceneadsdk.adcore.ad.reward_download.data;

public class RewardDownloadInfo {
}
