/*
 * Singleton that starts a ZXing-based QR scan for Wi-Fi codes and turns the result into a connect
 * dialog. A start call stores the request code and extras in fields and then asks PermissionHelper
 * for camera permission. When permission is granted or already held, launchScanner builds the scan
 * intent for QrCodeScanActivity. If a result launcher was set beforehand, it is used once and then
 * cleared; otherwise the integrator starts the scan itself. The caller passes the activity result
 * to handleScanResult, which checks the text for the Wi-Fi, SSID and password markers, extracts
 * the SSID and password, and opens ConnectWiFiDialog on the top activity.
 */
package com.obraren.business.tools.qrcode;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.obraren.app.AppPrefs;
import com.obraren.business.permission.PermissionHelper;
import com.obraren.business.wifi.dailog.ConnectWiFiDialog;
import com.obraren.tool.utils.LogUtils;
import com.obraren.toolutil.log.Logger;

import java.util.List;
import java.util.Map;

import unnamed.AppHelper;
import unnamed.ToastUtils2;
import unnamed.WifiConfig;

/**
 * Wifi二维码扫描相关功能
 */
public class WifiQrCodeScanner {

    /**
     * Request code that callers can pass to startWithRequestCode; it lies inside the 1 to 65534
     * range that launchScanner accepts.
     */
    public static final int SCAN_REQUEST_CODE = 1;
    /** 无效请求码 */
    private static final int INVALID_REQUEST_CODE = -1;
    /**
     * The Wi-Fi, SSID and password markers come from AppPrefs. A scanned string must contain all
     * three to count as Wi-Fi data, and the SSID and password marker lengths are cut off the
     * matching segments.
     */
    private static final String WIFI_PREFIX = AppPrefs.getStringValue("");
    private static final String SSID_PREFIX = AppPrefs.getStringValue("");
    private static final String PASSWORD_PREFIX = AppPrefs.getStringValue("");
    /**
     * Request code of the pending start. The permission callback reads it later, so each start
     * overwrites the value left by the previous one.
     */
    private int requestCode = INVALID_REQUEST_CODE;
    /** 用于WiFi二维码字符串的解析 */
    private String separator = AppPrefs.getStringValue("");
    private static WifiQrCodeScanner instance;

    /**
     * Extras for the pending start, which launchScanner copies into the scan intent; null means
     * there are none.
     */
    private Map<String,Object> extras = null;

    /**
     * Requests the camera scope and passes PermissionHelper 172,800,000 ms (two days). Both grant
     * paths launch with the field values as they stand when the callback fires.
     */
    private void requestPermissions(){
        PermissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissionsGranted) {
                launchScanner(requestCode, extras);
            }

            @Override
            public void onShowRationale(@NonNull List<String> permissions) {
            }

            @Override
            public void onAlreadyGranted() {
                launchScanner(requestCode, extras);
            }

            @Override
            public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                // On denial a toast is shown. Then each non-empty list, denied and denied-forever,
                // is passed to PermissionHelper.handleDenied on its own.
                ToastUtils2.showLong(AppHelper.getApplication(), AppPrefs.getStringValue(""));
                if (permissionsDenied.size() > 0) {
                    PermissionHelper.handleDenied(permissionsDenied);
                }
                if (permissionsDeniedForever.size() > 0) {
                    PermissionHelper.handleDenied(permissionsDeniedForever);
                }
            }

            @Override
            public void onRequestLimited(long l, List<String> permissionsDeniedForever) {
                // Reached when PermissionHelper limits the request; it only shows a toast and does
                // not scan.
                ToastUtils2.showLong(AppHelper.getApplication(), AppPrefs.getStringValue(""));
            }
        }, 172800000L /* 两天 */, PermissionHelper.PermissionScope.CAMERA);
    }

    /**
     * Creates the shared instance on first use. The pending code, extras and launcher all live on
     * this one object.
     */
    public static WifiQrCodeScanner getInstance(){
        if (instance == null){
            instance = new WifiQrCodeScanner();
        }
        return instance;
    }

    /**
     * One-shot launcher set by setResultLauncher. launchScanner clears it after use, so the next
     * scan falls back to initiateScan unless a launcher is set again.
     */
    private ActivityResultLauncher<Intent> resultLauncher;
    private void launchScanner(int requestCode, Map<String, Object> extras){
        // Uses the activity on top when permission is granted. The integrator is set to QR codes
        // only, camera 0, beep on, and the app's own capture activity.
        IntentIntegrator integrator = new IntentIntegrator(ActivityUtils.getTopActivity())
                .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                .setCameraId(0)
                .setBeepEnabled(true)
                .setCaptureActivity(QrCodeScanActivity.class);
        if (extras != null && extras.size() > 0){
            for (String key : extras.keySet()) {
                integrator.addExtra(key, extras.get(key));
            }
        }
        // Only codes from 1 to 65534 are applied. For example, -1 from startDefault fails this
        // check, logs a warning and leaves the integrator's default request code.
        if (requestCode > 0 && requestCode < 65535){
            integrator.setRequestCode(requestCode);
        }else{
            LogUtils.warn(AppPrefs.getStringValue(""));
        }
        // With a launcher, the intent from createScanIntent is sent through it, so the result
        // arrives in that launcher's callback instead of onActivityResult.
        if (resultLauncher != null){
            resultLauncher.launch(integrator.createScanIntent());
            resultLauncher = null;
        }else{
            integrator.initiateScan();
        }
    }

    /**
     * 处理扫描结果
     */
    public void handleScanResult(int resultCode, @Nullable Intent data){
        // The two-argument parseActivityResult is used, so the request code is not checked here.
        IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);

        // Null contents, as after a cancelled scan, only log a message.
        if (result.getContents() != null) {
            String content = result.getContents();
            Logger.d(this, AppPrefs.getStringValue("") + content);
            // All three markers must appear somewhere in the text; otherwise a toast is shown and
            // no dialog opens.
            if (content.contains(WIFI_PREFIX)
                    && content.contains(SSID_PREFIX)
                    && content.contains(PASSWORD_PREFIX)) {

                // 拆分wifi信息

                WifiConfig wifiConfig = new WifiConfig();
                // Each segment is tested for the SSID marker first, so a segment containing both
                // markers sets only the SSID. Later matching segments overwrite earlier ones, and
                // segments that match neither marker are ignored.
                String[] wifiInfo = content.split(separator);
                // 分解获取ssid和密码信息
                for (String s : wifiInfo) {
                    if (s.contains(SSID_PREFIX)) {
                        wifiConfig.ssid = s.substring(SSID_PREFIX.length());
                    } else if (s.contains(PASSWORD_PREFIX)) {
                        wifiConfig.password = s.substring(PASSWORD_PREFIX.length());
                    }
                }
                // 弹出连接WiFi对话框

                new ConnectWiFiDialog(ActivityUtils.getTopActivity(), wifiConfig.bssid, wifiConfig.ssid, wifiConfig.password, -1).show();
            } else {
                ToastUtils2.showLong(AppHelper.getApplication(), AppPrefs.getStringValue(""));
            }
        } else {
            Logger.d(this, AppPrefs.getStringValue(""));
        }
    }

    /**
     * 默认方式启动【不需要结果】
     * @see #startWithRequestCode(int)
     * @see #startWithExtras(Map)
     */
    public void startDefault(){
        // Passing -1 skips setRequestCode in launchScanner.
        start(INVALID_REQUEST_CODE, null);
    }


    /**
     * 设置requestCode启动，有结果返回
     * @see #startWithExtras(Map)
     */
    public void startWithRequestCode(int requestCode) {
        // The code reaches the integrator only if it lies between 1 and 65534; any other value
        // just logs a warning.
        start(requestCode, null);
    }

    /**
     * Stores the code and extras before requesting permission, because the permission callback
     * reads these fields instead of receiving them as arguments. A second start before the
     * callback fires replaces them.
     */
    public void start(int requestCode, Map<String,Object> extras){
        this.requestCode = requestCode;
        this.extras = extras;
        // 请求权限后启动扫描
        requestPermissions();
    }

    public void startWithExtras(Map<String,Object> extras){
        // Same as startDefault but with extras; a null or empty map adds nothing to the intent.
        start(INVALID_REQUEST_CODE, extras);
    }

    /**
     * Takes effect only if set before the permission callback launches the scanner, and it applies
     * to that one scan. Returns this so calls can be chained.
     */
    public WifiQrCodeScanner setResultLauncher(ActivityResultLauncher<Intent> resultLauncher) {
        this.resultLauncher = resultLauncher;
        return this;
    }

}
