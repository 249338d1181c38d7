/*
 * Acts as a factory function that builds a PausableTimer with count 1, an initial delay in seconds
 * taken from PlaqueAdManager, and each tick forwarded to PlaqueAdManager.onTimerTick.
 */
package com.obraren.business.module.innerplaque

import java.util.concurrent.TimeUnit

/**
 * 创建插屏广告定时器
 */
internal object PlaqueTimerProvider : () -> PausableTimer {

    override fun invoke() = PausableTimer.newBuilder()
            .setCount(1)
            .setInitialDelay(PlaqueAdManager.getInitialDelay())
            .setUnit(TimeUnit.SECONDS)
            .setOnNext { onTick(it) }
            .build()

    private fun onTick(time: Long) = PlaqueAdManager.onTimerTick(time)
}
