/*
 * Holds a map from scene ad ID to AdSourceIDConfig, loaded from AdCacheStore. init must run before
 * getInstance, which otherwise throws IllegalStateException. reset clears the current map and
 * loads it again.
 */
package unnamed;

import android.content.Context;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.loader.config.AdSourceIDConfig;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigManager {

    public static final String TAG = AppPrefs.getStringValue("");

    private static AdSourceConfigManager instance;

    private Map<String, AdSourceIDConfig> adSourceConfigs = new HashMap<>();

    private AdSourceConfigManager() {}

    public static AdSourceConfigManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(AppPrefs.getStringValue(""));
        }

        return instance;
    }

    public static void init() {
        initWithContext(null);
    }

    @Deprecated
    public static void initWithContext(Context context) {
        if (instance == null) {
            instance = new AdSourceConfigManager();
        }

        instance.adSourceConfigs = AdCacheStore.getAdSourceIdMap();
        LogUtils.logd(TAG, AppPrefs.getStringValue("") +
                instance.adSourceConfigs.toString());
    }

    /**
     * Clears the old map before the reload, so code holding that map from getAdSourceConfigs sees
     * it empty.
     */
    public static void reset() {
        if (instance != null) {
            instance.adSourceConfigs.clear();
        }

        init();
    }

    /**
     * Returns null for an unknown ID as well as when no map is set.
     */
    public AdSourceIDConfig getAdSourceConfig(String sceneAdId) {
        if (adSourceConfigs == null) {
            return null;
        }

        if (!adSourceConfigs.containsKey(sceneAdId)) {
            return null;
        }

        return adSourceConfigs.get(sceneAdId);
    }

    /**
     * Returns the live map, not a copy, except that a missing map yields a new empty map.
     */
    public Map<String, AdSourceIDConfig> getAdSourceConfigs() {
        if (adSourceConfigs == null) {
            return new HashMap<>();
        }

        return adSourceConfigs;
    }
}
