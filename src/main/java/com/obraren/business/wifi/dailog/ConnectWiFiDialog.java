/*
 * A dialog that shows an SSID and a password field, then adds and enables a network configuration
 * built from them. The constructor binds the views and wires two buttons. Confirm reads the field
 * at click time, passes it to connect and dismisses the dialog whether or not adding the network
 * succeeded. Cancel only dismisses.
 */
package com.obraren.business.wifi.dailog;

import android.app.Dialog;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.obraren.business.R;

/**
 * 连接WiFi的弹窗：显示SSID，输入（或带入）密码后连接
 */
public class ConnectWiFiDialog extends Dialog {

    private final String bssid;
    private final String ssid;

    /**
     * Passes a null password, so the field starts empty for the user to fill in.
     */
    public ConnectWiFiDialog(@NonNull Context context, String bssid, String ssid, @LayoutRes int layoutRes) {
        this(context, bssid, ssid, null, layoutRes);
    }

    /**
     * @param password 已知的密码（二维码中的或列表项带的），为空时由用户输入
     * @param layoutRes 弹窗布局，不大于0时用默认布局
     */
    public ConnectWiFiDialog(@NonNull Context context, String bssid, String ssid, String password, @LayoutRes int layoutRes) {
        super(context);
        this.bssid = bssid;
        this.ssid = ssid;
        // A custom layout must contain all four ids used below, because the lookups are not
        // null-checked.
        setContentView(layoutRes > 0 ? layoutRes : R.layout.dialog_connect_wifi);
        ((TextView) findViewById(R.id.connect_wifi_ssid)).setText(ssid);
        EditText passwordView = findViewById(R.id.connect_wifi_password);
        if (!TextUtils.isEmpty(password)) {
            passwordView.setText(password);
        }
        findViewById(R.id.connect_wifi_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.connect_wifi_confirm).setOnClickListener(v -> {
            connect(passwordView.getText().toString());
            dismiss();
        });
    }

    private void connect(String key) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration takes ASCII SSIDs and keys in double quotes, so MyNet becomes "MyNet"
        // with the quotes included.
        config.SSID = '"' + ssid + '"';
        if (!TextUtils.isEmpty(bssid)) {
            config.BSSID = bssid;
        }
        // An empty key configures an open network with no key management instead of a pre-shared
        // key.
        if (TextUtils.isEmpty(key)) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = '"' + key + '"';
        }
        WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int networkId = wifiManager.addNetwork(config);
        // addNetwork returns -1 on failure, and then nothing is enabled. Passing true asks the
        // system to connect to this network and disable the others.
        if (networkId != -1) {
            wifiManager.enableNetwork(networkId, true);
        }
    }
}
