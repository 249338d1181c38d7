/*
 * Carries a Wi-Fi state together with ad source groups, held as either a list or a map depending
 * on the constructor used. The form not supplied stays null, and both stay null with the
 * one-argument constructor. The state is final, and the getters return the collections as stored.
 */
package unnamed;

import com.obraren.business.wifi.state.IWiFiState;

import java.util.List;
import java.util.Map;

/**
 * 存放有关wifi的信息，方便传输
 */
public class WifiInfoHolder {

    private List<AdSourceGroup> items;
    private Map<String, AdSourceGroup> itemMap;
    private final IWiFiState wifiState;

    public WifiInfoHolder(IWiFiState wifiState) {
        this.wifiState = wifiState;
    }

    public WifiInfoHolder(IWiFiState wifiState, List<AdSourceGroup> items) {
        this.wifiState = wifiState;
        this.items = items;
    }

    public WifiInfoHolder(IWiFiState wifiState, Map<String, AdSourceGroup> itemMap) {
        this.wifiState = wifiState;
        this.itemMap = itemMap;
    }

    public Map<String, AdSourceGroup> getItemMap() {
        return itemMap;
    }

    public List<AdSourceGroup> getItems() {
        return items;
    }

    public IWiFiState getWifiState() {
        return wifiState;
    }
}
