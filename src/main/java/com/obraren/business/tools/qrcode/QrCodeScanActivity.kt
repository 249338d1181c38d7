/*
 * Hosts a barcode scan screen. onCreate binds the custom viewfinder, back button and
 * DecoratedBarcodeView, then applies optional styling from intent extras. It then hands the
 * barcode view to a CaptureManager, which starts decoding. Each lifecycle callback calls super
 * first and then forwards to that manager, so scanning follows the activity state.
 */
package com.obraren.business.tools.qrcode

import android.os.Bundle
import android.os.PersistableBundle
import android.widget.LinearLayout
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.tools.base.activity.BaseTransparentActivity
import com.obraren.business.R
import com.obraren.business.view.scan.CustomQrCodeScanView
import unnamed.StatusBarUtils

class QrCodeScanActivity : BaseTransparentActivity() {

    private lateinit var mDecoratedBarcodeView: DecoratedBarcodeView
    private var captureManager: CaptureManager? = null
    private lateinit var mCustomQrCodeScanView: CustomQrCodeScanView
    private lateinit var mBack: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_code_scan)

        mCustomQrCodeScanView = findViewById(R.id.zxing_viewfinder_view)
        mBack = findViewById(R.id.ll_back)
        mDecoratedBarcodeView = findViewById(R.id.decoratedBarcodeView)
        StatusBarUtils.addStatusBarPadding(mBack)

        // This extra is optional. When it is present it must be an Int, or the cast throws
        // ClassCastException.
        intent?.extras?.get(com.obraren.app.AppPrefs.getStringValue(""))?.let {
            mCustomQrCodeScanView.setCornerColor(this, it as Int)
        }

        intent?.extras?.get(com.obraren.app.AppPrefs.getStringValue(""))?.let {
            mCustomQrCodeScanView.setScanLineRes(it as Int)
        }

        // The manager is created only after the views are bound, because it needs the
        // DecoratedBarcodeView. initializeFromIntent reads scan options from the intent and saved
        // state before decode() begins scanning.
        captureManager = CaptureManager(this, mDecoratedBarcodeView)
        // 参数解码
        captureManager?.initializeFromIntent(intent, savedInstanceState)
        captureManager?.decode()
        mBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Uses ?. because captureManager is null until onCreate creates it.
     */
    override fun onDestroy() {
        super.onDestroy()
        captureManager?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        captureManager?.onPause()
    }

    override fun onResume() {
        super.onResume()
        captureManager?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        captureManager?.onSaveInstanceState(outState)
    }

}
