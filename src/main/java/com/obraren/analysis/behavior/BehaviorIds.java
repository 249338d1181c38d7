/*
 * Integer behaviour type IDs for SceneAdSdk.triggerBehavior; AdBehaviorTracker sends the reward
 * video, eCPM over 50, two-day show count and eCPM average IDs.
 */
package com.obraren.analysis.behavior;

/**
 * 行为类型ID
 */
public interface BehaviorIds {

    int BEHAVIOR_1009 = 1009;

    int BEHAVIOR_5 = 5;

    int BEHAVIOR_6 = 6;

    int BEHAVIOR_7 = 7;

    /** 激励视频广告展示 */
    int REWARD_VIDEO_SHOW = 1019;

    /** 激励视频广告点击 */
    int REWARD_VIDEO_CLICK = 1020;

    int BEHAVIOR_1021 = 1021;

    int BEHAVIOR_1022 = 1022;

    /** eCPM >= 50 展示次数 */
    int ECPM_TIMES_OVER_50 = 1061;

    int BEHAVIOR_1070 = 1070;

    /** 前两天广告累计展示次数 */
    int FIRST_TWO_DAYS_SHOW = 11;

    /** eCPM均值 */
    int ECPM_AVERAGE = 12;

}
