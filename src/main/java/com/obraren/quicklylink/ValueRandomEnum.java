package com.obraren.quicklylink;

/**
 * Selects which range MainFragment.getRandom draws from.
 */
public enum ValueRandomEnum {
    OPTIMIZE_LATENCY,  //延迟优化
    IMPROVED_STABILITY,//稳定性提升
    NETWORK_DELAY  //网络延迟
}
