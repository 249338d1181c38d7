/*
 * Watches system WLAN broadcasts and turns the current WLAN state and nearby scan results into a
 * WifiInfoHolder posted on the event bus. start registers one receiver on the application. A
 * broadcast saying WLAN is enabled calls refresh, which starts a scan; every other registered
 * broadcast, including scan completion, calls publish. publish defers readState to the main
 * thread, where it checks WLAN and location permission, ranks the scan results and groups them by
 * SSID in that ranked order.
 */
package com.obraren.business.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obraren.app.AppPrefs;
import com.obraren.business.permission.PermissionHelper;
import com.obraren.business.wifi.state.IWiFiState;
import com.obraren.tool.core.bus.BusHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdSourceGroup;
import unnamed.AppHelper;
import unnamed.NetworkUtil;
import unnamed.WifiInfoHolder;
import unnamed.WifiNetwork;

/**
 * 扫描附近WiFi，并把WiFi状态和按SSID分组的扫描结果发到事件总线
 */
public class WiFiController {

    private static WiFiController instance;

    /** 已注册监听的应用 */
    private Context registeredContext;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Disabled, enabling and unknown WLAN states all go to publish, so switching WLAN off is
     * reported at once; only the enabled state starts a new scan.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())
                    && intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN) == WifiManager.WIFI_STATE_ENABLED) {
                refresh();
            } else {
                publish();
            }
        }
    };

    public static WiFiController getInstance() {
        if (instance == null) {
            instance = new WiFiController();
        }
        return instance;
    }

    /**
     * 监听WLAN开关、连接变化和扫描结果
     */
    public void start() {
        Context context = AppHelper.getApplication();
        // Comparing with the application already registered turns repeat calls into no-ops, so the
        // receiver is not registered twice on the same context.
        if (registeredContext == context) {
            return;
        }
        registeredContext = context;
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        context.registerReceiver(receiver, filter);
    }

    /**
     * 重新扫描；结果随扫描完成的广播发出，扫描未能开始时发出上次的结果
     */
    public void refresh() {
        WifiManager wifiManager = getWifiManager();
        // With WLAN off or location permission missing, no scan is attempted, and readState
        // reports that state.
        if (!wifiManager.isWifiEnabled() || !PermissionHelper.hasLocationPermission()) {
            publish();
            return;
        }
        BusHelper.post(AppPrefs.getStringValue(""), String.class, AppPrefs.getStringValue(""));
        // When the scan starts, nothing is published here; SCAN_RESULTS_AVAILABLE_ACTION reaches
        // the receiver, which publishes.
        if (!wifiManager.startScan()) {
            publish();
        }
    }

    /**
     * 状态像系统广播一样在主线程稍后送达
     */
    private void publish() {
        // readState runs inside the posted task, so the snapshot reflects the state when the main
        // thread reaches it, not when publish was called.
        handler.post(() -> BusHelper.post(AppPrefs.getStringValue(""), WifiInfoHolder.class, readState()));
    }

    private WifiInfoHolder readState() {
        Context context = AppHelper.getApplication();
        WifiManager wifiManager = getWifiManager();
        if (!wifiManager.isWifiEnabled()) {
            return new WifiInfoHolder(IWiFiState.NO_OPEN_WIFI);
        }
        if (!PermissionHelper.hasLocationPermission()) {
            return new WifiInfoHolder(IWiFiState.OPEN_WIFI_WITHOUT_LOCATION);
        }
        boolean linked = NetworkUtil.isWifiConnected(context);
        WifiInfo connection = wifiManager.getConnectionInfo();
        // Stays null when not connected, and equals(null) is false, so in that case no result
        // counts as connected.
        String linkedBssid = linked && connection != null ? connection.getBSSID() : null;

        List<ScanResult> results = wifiManager.getScanResults();
        // Sorts a copy, and treats a null scan list as empty.
        List<ScanResult> sorted = results == null ? new ArrayList<>() : new ArrayList<>(results);
        // 已连接的在前，其余按信号由强到弱
        sorted.sort((a, b) -> {
            boolean aLinked = a.BSSID != null && a.BSSID.equals(linkedBssid);
            boolean bLinked = b.BSSID != null && b.BSSID.equals(linkedBssid);
            if (aLinked != bLinked) {
                return aLinked ? -1 : 1;
            }
            // level is in dBm, so descending order puts -40 before -70: compare(-70, -40) is
            // negative, so a sorts first.
            return Integer.compare(b.level, a.level);
        });

        // LinkedHashMap keeps groups in first-seen order, so the connected network's group leads
        // and the others follow their strongest member; the first network seen for an SSID creates
        // its group.
        Map<String, AdSourceGroup> groups = new LinkedHashMap<>();
        for (ScanResult result : sorted) {
            // Results with an empty SSID are dropped, so a scan containing only such results gives
            // OPEN_WIFI_WITHOUT_WIFI_INFO.
            if (TextUtils.isEmpty(result.SSID)) {
                continue;
            }
            WifiNetwork network = new WifiNetwork();
            network.setSsid(result.SSID);
            network.setBssid(result.BSSID);
            network.capabilities = result.capabilities;
            network.setLevel(result.level);
            network.connected = result.BSSID != null && result.BSSID.equals(linkedBssid);
            AdSourceGroup group = groups.get(result.SSID);
            if (group == null) {
                groups.put(result.SSID, new AdSourceGroup(network));
            } else {
                group.addItem(network);
            }
        }
        if (groups.isEmpty()) {
            return new WifiInfoHolder(IWiFiState.OPEN_WIFI_WITHOUT_WIFI_INFO);
        }
        return new WifiInfoHolder(linked ? IWiFiState.OPEN_WIFI_WITH_LINK : IWiFiState.OPEN_WIFI_WITHOUT_LINK, groups);
    }

    private WifiManager getWifiManager() {
        return (WifiManager) AppHelper.getApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
