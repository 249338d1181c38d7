/*
 * A small overlay that shows an environment label and, when tapped, starts PermissionFlow for the
 * activity hosting it. Both shorter constructors delegate to the three-argument one, which
 * inflates the layout and sets the label. The label is picked by comparing the device ID with keys
 * from the bucket config. The view hides itself unless CheckUtils.isDebug() is true. Clicks go
 * through a ViewClickHelper, which is destroyed on detach.
 */
package com.obraren.tool.tooldebug.debug.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.obraren.app.AppPrefs
import com.obraren.sceneadsdk.adcore.ad.view.ViewClickHelper
import com.obraren.tool.bucket.BucketManager
import com.obraren.tool.network.DeviceUtils
import com.obraren.tool.tooldebug.R
import com.obraren.tool.tooldebug.debug.PermissionFlow
import com.obraren.tool.utils.CheckUtils

class DebugView : FrameLayout {

    /**
     * Created in the constructor and destroyed in onDetachedFromWindow, so it lives as long as the
     * view stays attached.
     */
    private var adController: ViewClickHelper? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.huyi_debug_item, this)

        val textView: TextView = findViewById(R.id.test_mode_switch)
        // Animates the label to half opacity instead of setting it at once.
        textView.animate().alpha(0.5f)
        textView.visibility = View.VISIBLE
        textView.text = getEnvLabel()
        // The view is still built and inflated when hidden; it just takes no space in non-debug
        // builds.
        this.visibility = if (CheckUtils.isDebug()) View.VISIBLE else View.GONE
        adController = ViewClickHelper(this)
        adController?.setOnClickListener {
            // The !! throws if the context does not resolve to an activity.
            PermissionFlow.requestPermissions(ActivityUtils.getActivityByContext(this@DebugView.context)!!)
        }
    }

    private fun getEnvLabel(): String {
        // If the ID matches neither config key, the label is empty.
        val deviceId = DeviceUtils.getDeviceId(CheckUtils.isDebug())
        return when (deviceId) {
            BucketManager.getConfig().getDebugKey() -> AppPrefs.getStringValue("")
            BucketManager.getConfig().getReleaseKey() -> AppPrefs.getStringValue("")
            else -> ""
        }
    }

    /**
     * Returning true keeps every touch away from the children, so the label never consumes a tap
     * meant for this view.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adController?.destroy()
    }

    fun release() {
    }
}
