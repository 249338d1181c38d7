/*
 * Three ad events: loaded, shown, and reward finished.
 */
package com.obraren.analysis.behavior;

/**
 * 广告行为类型
 */
public enum AdAction {
    ON_AD_LOADED,
    ON_AD_SHOW,
    ON_REWARD_FINISH
}
