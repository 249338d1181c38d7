/*
 * A debug screen where a URL is typed or scanned, saved through ConfigRefresher and then opened in
 * CommonWebViewActivity. When the screen is created, the field is filled with the saved URL. The
 * confirm button and a successful scan both end in startWebActivity. That method writes the URL
 * back to the field and saves it, then checks two prefixes from AppPrefs. A match opens the web
 * screen; anything else shows the hint. Scan results come back through onActivityResult, matched
 * by CAPTURE_REQUEST_CODE.
 */
package com.obraren.tool.tooldebug.debug.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.king.zxing.CaptureActivity
import com.obraren.app.AppPrefs
import com.obraren.sceneadsdk.adcore.web.CommonWebViewActivity
import com.obraren.tool.tooldebug.R
import com.obraren.tool.utils.ConfigRefresher

/**
 * 调试模式输入框
 */
class DebugURLActivity : AppCompatActivity() {

    private lateinit var tvHint: TextView
    private lateinit var editUrl: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.huyi_activity_debug_url)

        editUrl = findViewById(R.id.edit_url)
        // Prefills with the last saved value, so reopening the screen keeps the previous entry.
        editUrl.setText(getUrl())
        tvHint = findViewById(R.id.tv_hint)

        val btnQRCode = findViewById<Button>(R.id.btn_qrcode)
        btnQRCode.setOnClickListener {
            startActivityForResult(Intent(this, CaptureActivity::class.java), CAPTURE_REQUEST_CODE)
        }

        val btnConfirm = findViewById<Button>(R.id.btn_confirm)
        btnConfirm.setOnClickListener {
            val url = editUrl.text.toString()
            // Trimming happens only on this path; scanned results reach startWebActivity
            // untrimmed.
            startWebActivity(url.trim())
        }

        val ivExit = findViewById<ImageView>(R.id.iv_exit)
        ivExit.setOnClickListener {
            finish()
        }
    }

    private fun getUrl(): String {
        return ConfigRefresher.getString(AppPrefs.getStringValue(""), "")
    }

    private fun saveUrl(url: String) {
        ConfigRefresher.saveString(AppPrefs.getStringValue(""), url)
    }

    /**
     * The URL is saved before the prefix check, so a rejected URL is still stored and shown again
     * next time.
     */
    private fun startWebActivity(url: String) {
        editUrl.setText(url)
        saveUrl(url)

        // Decides between opening and hinting: a URL that starts with neither prefix keeps the
        // user here with the hint visible.
        if (url.startsWith(AppPrefs.getStringValue("")) || url.startsWith(AppPrefs.getStringValue(""))) {
            tvHint.visibility = View.GONE
            startActivity(Intent(this, CommonWebViewActivity::class.java)
                    .apply { putExtra(AppPrefs.getStringValue(""), url) })
        } else {
            tvHint.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (CAPTURE_REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            if (null != data) {
                // A missing extra becomes "", which the isEmpty check below drops silently.
                val result = data.getStringExtra(AppPrefs.getStringValue("")) ?: ""
                if (!TextUtils.isEmpty(result)) {
                    startWebActivity(result)
                }
            }
        } else {
            // Other request codes, and a scan that was cancelled or failed, go here; a cancelled
            // scan changes nothing on this screen.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * Ties the scan result back to this request in onActivityResult.
         */
        const val CAPTURE_REQUEST_CODE = 17
    }
}
