/*
 * Persists Wi-Fi scan results and saved configurations as JSON strings in one private
 * SharedPreferences file and reads them back with fastjson. Both loaders return null for a null
 * Context, and saveWifiData writes the two lists under separate keys.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;

import com.alibaba.fastjson.JSON;
import com.obraren.app.AppPrefs;

import java.util.List;

/**
 * 对wifi扫描结果与wifi配置的缓存
 */
public class WifiCache {
    /**
     * 缓存wifi时使用的存储库
     */
    public static final String PREFS_NAME = AppPrefs.getStringValue("");

    /**
     * 缓存wifi时使用的存储库 对应wifi扫描结果的key
     */
    public static final String SCAN_RESULTS_KEY = AppPrefs.getStringValue("");

    /**
     * 缓存wifi时使用的存储库 对应wifi配置的key
     */
    public static final String WIFI_CONFIGS_KEY = AppPrefs.getStringValue("");

    /**
     * Every read and write goes through this one private-mode file named by PREFS_NAME.
     */
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 读取缓存的wifi扫描结果
     */
    static List<ScanResult> loadScanResults(Context context) {
        if (context == null) {
            return null;
        }

        SharedPreferences prefs = getPrefs(context);
        String scanResultsJson = prefs.getString(SCAN_RESULTS_KEY, null);
        return JSON.parseArray(scanResultsJson, ScanResult.class);
    }

    /**
     * 读取缓存的wifi配置
     */
    static List<WifiConfiguration> loadWifiConfigs(Context context) {
        if (context == null) {
            return null;
        }

        SharedPreferences prefs = getPrefs(context);
        String wifiConfigsJson = prefs.getString(WIFI_CONFIGS_KEY, null);
        return JSON.parseArray(wifiConfigsJson, WifiConfiguration.class);
    }

    /**
     * 存储wifi扫描结果与wifi配置
     *
     * @return 两项均写入成功时为true
     */
    static boolean saveWifiData(Context context, List<ScanResult> results, List<WifiConfiguration> configurations) {
        if (context == null) {
            return false;
        }

        // Two separate synchronous commits joined by &&: if the scan results commit fails, the
        // configurations are not written at all; if only the second fails, the scan results stay
        // saved while the method returns false.
        return getPrefs(context).edit().putString(SCAN_RESULTS_KEY, JSON.toJSONString(results)).commit()
                && getPrefs(context).edit().putString(WIFI_CONFIGS_KEY, JSON.toJSONString(configurations)).commit();
    }
}
