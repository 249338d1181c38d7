/*
 * Shows the result screen of the network speed-up flow. After inflation it fills its layout, and
 * startAnimations runs a counting number together with the completion logo animation.
 * loadAdIfEnabled picks an ad position based on new-user status and preloads an ad into the banner
 * container, which becomes visible once the ad loads. The count animator writes each frame's value
 * into displayNumber and the number text view. Callers should call release when the view goes
 * away, so that the animators stop and adWorker is destroyed.
 */
package com.obraren.page.speedup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.NetworkUtils
import com.tools.base.view.textview.CustomFontTextView
import com.obraren.business.ad.PreLoadAdWorker
import com.obraren.business.service.AppModuleService
import com.obraren.business.service.newuser.NewUserChecker
import com.obraren.page.R
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.tool.utils.ToastUtils2
import unnamed.AdConfig
import unnamed.AdWorkerFactory
import java.util.Random

/**
 * Wifi加速动画结果
 */
class WifiBoostResultView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Created by startCountAnimation, and cancelled and cleared by release.
     */
    private var countAnimator: ValueAnimator? = null
    private var scaleAnimatorSet: AnimatorSet? = null
    private var fadeAnimatorSet: AnimatorSet? = null
    /**
     * Latest count-animation value; it stays null until the first frame arrives.
     */
    private var displayNumber: Int? = null
    private var adWorker: PreLoadAdWorker? = null

    /**
     * Default ad position, which initAdPosition replaces before loadAd runs.
     */
    private var adPosition = "1615"

    @SuppressLint("")
    override fun onFinishInflate() {
        super.onFinishInflate()
        View.inflate(getContext(), R.layout.layout_wifi_boost_result, this)
        // The title text depends on whether the active network is Wi-Fi.
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI) {
            (findViewById<TextView>(R.id.tv_title)).text = ""
        } else {
            (findViewById<TextView>(R.id.tv_title)).text = ""
        }
    }

    private fun initAdPosition() {
        val appBuildConfig = AppModuleService.get().appBuildConfig
        // Users who have finished the new-user process get the old-flow position and all others
        // get the new-flow one; both values come from the app build config.
        adPosition = if (NewUserChecker.isFinishNewUserProcess()) {
            appBuildConfig.SPEED_UP_OLD_FLOW_AD_POSITION()
        } else {
            appBuildConfig.SPEED_UP_NEW_FLOW_AD_POSITION()
        }
        ToastUtils2.showToast("" + adPosition)
        loadAd()
    }

    private fun loadAd() {
        // Returns early when the layout has no ad container, so the cast to FrameLayout below runs
        // only when that view exists.
        if (findViewById<View>(R.id.fl_ad00_container) == null) return
        val context = context
        // With as?, a context that is not an Activity yields null, and that null is passed to
        // startPreload unchanged.
        val activity = context as? Activity
        val workerParams = AdWorkerParams()
        workerParams.bannerContainer = (findViewById<View>(R.id.fl_ad00_container)) as FrameLayout
        val build = AdConfig.AdConfigBuilder()
                .setPositionId(adPosition)
                .setWorkerParams(workerParams)
                .setListener(object : SimpleAdListener() {
                    // The container is shown only after an ad has loaded.
                    override fun onAdLoaded() {
                        findViewById<View>(R.id.fl_ad00_container).visibility = View.VISIBLE
                        super.onAdLoaded()
                    }
                })
                .build()
        AdWorkerFactory().startPreload(activity, build)
        ToastUtils2.log("", "adid " + adPosition + " load")
    }


    fun reset() {
    }

    private fun setDisplayNumber(displayNumber: Int?) {
        this.displayNumber = displayNumber
        invalidate()
    }

    /**
     * 加载广告，是否加载由外层控制
     */
    fun loadAdIfEnabled(isNext: Boolean) {
        // Ads load only when the caller passes true.
        if (!isNext) return
        initAdPosition()
    }

    /**
     * 销毁广告
     */
    fun release() {
        // Cancels and drops the animators so that no update listener keeps writing to the text
        // view after release.
        if (countAnimator != null) {
            countAnimator!!.cancel()
            countAnimator = null
        }
        fadeAnimatorSet?.cancel()
        fadeAnimatorSet = null
        adWorker?.destroy()
    }

    fun startAnimations() {
        startCountAnimation()
        (findViewById<View>(R.id.iv_complete_logo) as CompleteLogoView).playAnimation()
    }

    private class AnimationEndListener : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
        }
    }

    @SuppressLint("")
    fun startCountAnimation() {
        // Counts from 1 up to a random end between 10 and 19, because nextInt(10) returns 0 to 9;
        // for example, if nextInt returns 4, the count ends at 14.
        countAnimator = ValueAnimator.ofInt(1, 10 + Random().nextInt(10))
        countAnimator?.apply {
            duration = 2500
            interpolator = DecelerateInterpolator()
            // Each frame stores its value through setDisplayNumber, which invalidates the view,
            // and then shows that value in tv_num.
            addUpdateListener { animation: ValueAnimator ->
                setDisplayNumber(animation.animatedValue as? Int)
                findViewById<CustomFontTextView>(R.id.tv_num).text = displayNumber?.toString()
                Log.d("", "animatedValue :" + animation.animatedValue)
            }
            addListener(AnimationEndListener())
            start()
        }
    }

}
