// Stand-in for the Mintegral (mbridge) SDK: whether a video ad was watched to the end when it closed.
package com.mbridge.msdk.out;

public class RewardInfo {
    private final boolean completeView;

    public RewardInfo(boolean completeView) {
        this.completeView = completeView;
    }

    /** whether the "leave without the reward?" alert was shown (never, here) */
    public int getRewardAlertStatus() {
        return 0;
    }

    public boolean isCompleteView() {
        return completeView;
    }
}
