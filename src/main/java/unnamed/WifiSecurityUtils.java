package unnamed;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import com.obraren.app.AppPrefs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class WifiSecurityUtils {
    static final String OPEN_SECURITY = AppPrefs.getStringValue("");
    static final String WEP_SECURITY = AppPrefs.getStringValue("");
    static final String PSK_SECURITY = AppPrefs.getStringValue("");
    static final String EAP_SECURITY = AppPrefs.getStringValue("");

    static String getScanSecurity(@NonNull ScanResult result) {
        String security = OPEN_SECURITY;
        if (result.capabilities.contains(WEP_SECURITY)) {
            security = WEP_SECURITY;
        }

        if (result.capabilities.contains(PSK_SECURITY)) {
            security = PSK_SECURITY;
        }

        if (result.capabilities.contains(EAP_SECURITY)) {
            security = EAP_SECURITY;
        }
        NetworkUtil.log(AppPrefs.getStringValue("") + result.capabilities);
        NetworkUtil.log(AppPrefs.getStringValue("") + security);
        return security;
    }

    public static String getConfigSecurity(@NonNull WifiConfiguration config) {
        String security = OPEN_SECURITY;
        Collection<String> secs = new ArrayList<>();
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE)) {
            String sec;
            if (config.wepKeys[0] != null) {
                security = sec = WEP_SECURITY;
            } else {
                security = sec = OPEN_SECURITY;
            }
            secs.add(sec);
        }

        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP) ||
                config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            security = EAP_SECURITY;
            secs.add(security);
        }

        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            security = PSK_SECURITY;
            secs.add(security);
        }
        NetworkUtil.log(AppPrefs.getStringValue("") + secs);
        return security;
    }


    public static String getSecurityLabel(@Nullable ScanResult scanResult) {
        if (scanResult == null) {
            return "";
        }
        String label = getScanSecurity(scanResult);
        if (scanResult.capabilities.contains(AppPrefs.getStringValue(
                ""))) {
            label += AppPrefs.getStringValue("");
        }
        return label;
    }

    @Nullable
    @RequiresPermission(allOf = {"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_WIFI_STATE"})
    static WifiConfiguration findConfiguredNetwork(@NonNull WifiManager wifiMgr,
                                                   @NonNull ScanResult scanResult) {
        if (scanResult.BSSID != null && scanResult.SSID != null && !scanResult.SSID.isEmpty()
                && !scanResult.BSSID.isEmpty()) {
            String ssid = SsidUtils.quote(scanResult.SSID);
            String bssid = scanResult.BSSID;
            String security = getScanSecurity(scanResult);
            List<WifiConfiguration> availNetworks = wifiMgr.getConfiguredNetworks();
            if (availNetworks == null) {
                return null;
            }
            for (WifiConfiguration config : availNetworks) {
                if (bssid.equals(config.BSSID) || ssid.equals(config.SSID)) {
                    if (ObjectChecks.isEqual(security, getConfigSecurity(config))) {
                        return config;
                    }
                }
            }
        }
        return null;
    }

    @Nullable
    @RequiresPermission(allOf = {"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_WIFI_STATE"})
    static WifiConfiguration findMatchingConfig(@NonNull WifiManager wifiMgr,
                                                @NonNull WifiConfiguration wifiConfig) {
        if (wifiConfig.SSID != null && !wifiConfig.SSID.isEmpty()) {
            String ssid = wifiConfig.SSID;
            String bssid = wifiConfig.BSSID == null ? "" : wifiConfig.BSSID;
            String security = getConfigSecurity(wifiConfig);
            List<WifiConfiguration> availNetworks = wifiMgr.getConfiguredNetworks();
            if (availNetworks == null) {
                NetworkUtil.log(AppPrefs.getStringValue(""));
                return null;
            } else {
                for (WifiConfiguration config : availNetworks) {
                    if (bssid.equals(config.BSSID) || ssid.equals(config.SSID)) {
                        // Security
                        if (ObjectChecks.isEqual(security, getConfigSecurity(config))) {
                            return config;
                        }

                    }
                }
                NetworkUtil.log(AppPrefs.getStringValue("") + ssid);
            }
        }
        return null;
    }

    @Nullable
    @RequiresPermission(allOf = {"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_WIFI_STATE"})
    static WifiConfiguration findConfigBySsid(@NonNull WifiManager wifiMgr, @NonNull String ssid) {
        List<WifiConfiguration> availNetworks = wifiMgr.getConfiguredNetworks();
        if (availNetworks == null) {
            return null;
        }
        ssid = '"' + ssid + '"';
        for (WifiConfiguration config : availNetworks) {
            if (config.SSID.equals(ssid)) {
                return config;
            }
        }
        return null;
    }

    @RequiresPermission(allOf = {"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_WIFI_STATE"})
    static void applySecurity(@NonNull WifiConfiguration wconfig,
                              String security,
                              @NonNull String password) {
        wconfig.allowedAuthAlgorithms.clear();
        wconfig.allowedGroupCiphers.clear();
        wconfig.allowedKeyManagement.clear();
        wconfig.allowedPairwiseCiphers.clear();
        wconfig.allowedProtocols.clear();
        NetworkUtil.log(AppPrefs.getStringValue("") + security);
        if (security.equals(OPEN_SECURITY)) {
            wconfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);

            wconfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            wconfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);

            wconfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            wconfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);

            wconfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wconfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wconfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            wconfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
        } else if (security.equals(WEP_SECURITY)) {
            wconfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);

            wconfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            wconfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);

            wconfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wconfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            wconfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            wconfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            wconfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            wconfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            if (WifiConnectHelper.isValidWepKey(password)) {
                wconfig.wepKeys[0] = password;
            } else {
                wconfig.wepKeys[0] = SsidUtils.quote(password);
            }
        } else if (security.equals(PSK_SECURITY)) {
            wconfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            wconfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            wconfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);

            wconfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            wconfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            wconfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            wconfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            wconfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wconfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            if (password.matches(AppPrefs.getStringValue("")))
                wconfig.preSharedKey = password;
            else
                wconfig.preSharedKey = SsidUtils.quote(password);
        } else if (security.equals(EAP_SECURITY)) {
            wconfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            wconfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            wconfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            wconfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            wconfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wconfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wconfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            wconfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);

            wconfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
            wconfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X);
            wconfig.preSharedKey = SsidUtils.quote(password);
        } else {
            NetworkUtil.log(AppPrefs.getStringValue("") + security);
        }
    }
}
