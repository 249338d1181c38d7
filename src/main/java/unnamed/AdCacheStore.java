/*
 * Stores ad configuration and display counters in MMKV as fastjson strings and reads them back.
 * Most getters read a string, parse it, and on failure send an ErrorStatBean with the raw text to
 * AdStatsReporter instead of throwing. Savers serialize and write, and drop any exception.
 * Per-position configs are keyed by position ID in their own MMKV instance. The high-eCPM config,
 * global config, display counters and ad source list share a second instance, and the string map
 * has a third. The two counter savers write on AsyncExecutor; the other savers write on the
 * calling thread.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.data.HighEcpmPositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.config.AdSourceIDConfig;
import com.obraren.sceneadsdk.adcore.ad.loader.config.GlobalConfigBean;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.ErrorStatBean;
import com.obraren.sceneadsdk.adcore.utils.common.MmkvUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告缓存管理相关MMKV操作,只要包含：广告版位配置，高价版位配置，全局配置，AdSourceIdMap，StringMap，两个版位显示次数的存储
 */
public class AdCacheStore {
    /**
     * MMKV instance names and keys, each read once from AppPrefs when the class loads.
     * positionStore, mainStore and mapStore pick instances, and the rest are keys inside
     * mainStore; mainStore and mapStore also act as the keys for the global config and the string
     * map.
     */
    private static final String positionStore = AppPrefs.getStringValue("");
    private static final String mainStore = AppPrefs.getStringValue("");
    private static final String mapStore = AppPrefs.getStringValue("");
    private static final String adSourceListKey = AppPrefs.getStringValue("");
    private static final String highEcpmKey = AppPrefs.getStringValue("");
    private static final String cacheBeanKey = AppPrefs.getStringValue("");
    private static final String typeCountKey = AppPrefs.getStringValue("");

    /**
     * Returns null both when nothing is stored for the position and when the stored text fails to
     * parse; only a parse failure is reported, with the position ID and raw text attached.
     */
    public static PositionConfigBean getPositionConfig(String positionId) {
        PositionConfigBean positionBean = null;
        String errorConfig = null;
        try {
            errorConfig = MmkvUtils.getMmkv(positionStore).decodeString(positionId, null);
            if (errorConfig == null) {
                return null;
            }
            positionBean = JSON.parseObject(errorConfig, PositionConfigBean.class);
        } catch (Exception e) {
            ErrorStatBean bean = new ErrorStatBean();
            bean.positionId = positionId;
            bean.content = errorConfig;
            bean.errorMsg = AppPrefs.getStringValue("");
            AdStatsReporter.reportAdEntity(bean);
        }
        if (positionBean != null) {
            // Flags the result as coming from the local store; reached only after a successful
            // parse.
            positionBean.setCache(true);
        }
        return positionBean;
    }

    /**
     * Overwrites the stored JSON for this position ID; on a failure the previous value stays.
     */
    public static void savePositionConfig(String positionId, PositionConfigBean bean) {
        try {
            MmkvUtils.getMmkv(positionStore).encode(positionId, JSON.toJSONString(bean));
        } catch (Exception ignored) {
        }
    }

    /**
     * 获取高价版位配置
     */
    public static HighEcpmPositionConfigBean getHighEcpmPositionConfig() {
        HighEcpmPositionConfigBean config = null;
        String errorConfig = null;
        try {
            // Unlike getPositionConfig there is no early return for a missing key, so the null
            // default goes straight to the parser.
            errorConfig = MmkvUtils.getMmkv(mainStore).decodeString(highEcpmKey, null);
            config = JSON.parseObject(errorConfig, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            ErrorStatBean bean = new ErrorStatBean();
            bean.content = errorConfig;
            bean.errorMsg = AppPrefs.getStringValue("");
            AdStatsReporter.reportAdEntity(bean);
        }
        return config;
    }

    public static void saveHighEcpmPositionConfig(HighEcpmPositionConfigBean config) {
        try {
            MmkvUtils.getMmkv(mainStore).encode(highEcpmKey, JSON.toJSONString(config));
        } catch (Exception ignored) {
        }
    }

    /**
     * 获取全局配置信息
     */
    public static GlobalConfigBean getGlobalConfig() {
        GlobalConfigBean config = null;
        String errorConfig = null;
        try {
            errorConfig = MmkvUtils.getMmkv(mainStore).decodeString(mainStore, null);
            config = JSON.parseObject(errorConfig, GlobalConfigBean.class);
        } catch (Exception e) {
            ErrorStatBean bean = new ErrorStatBean();
            bean.content = errorConfig;
            bean.errorMsg = AppPrefs.getStringValue("");
            AdStatsReporter.reportAdEntity(bean);
        }
        return config;
    }

    public static void saveGlobalConfig(GlobalConfigBean bean) {
        // A null bean, or one whose configs are null or empty, is not written, so such a value
        // never replaces a stored global config.
        if (bean != null && bean.configs != null && !bean.configs.isEmpty()) {
            try {
                MmkvUtils.getMmkv(mainStore).encode(mainStore, JSON.toJSONString(bean));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 获取字符串映射配置
     */
    public static Map<String, String> getStringMap() {
        Map<String, String> config = null;
        String errorConfig = null;
        try {
            errorConfig = MmkvUtils.getMmkv(mapStore).decodeString(mapStore, null);
            // The TypeReference carries the generic type, so the result is a HashMap<String,
            // String>.
            config = JSON.parseObject(errorConfig,
                    new TypeReference<HashMap<String, String>>() {
                    });
        } catch (Exception e) {
            ErrorStatBean bean = new ErrorStatBean();
            bean.content = errorConfig;
            bean.errorMsg = AppPrefs.getStringValue("");
            AdStatsReporter.reportAdEntity(bean);
        }
        return config;
    }

    public static void saveStringMap(Map<String, String> config) {
        try {
            MmkvUtils.getMmkv(mapStore).encode(mapStore, JSON.toJSONString(config));
        } catch (Exception ignored) {
        }
    }

    /**
     * 获取版位当天显示次数
     */
    @NonNull
    public static AdPositionShowCounts getAdPositionShowCounts() {
        // Never returns null: a missing, empty or unparsable value yields a fresh object stamped
        // with the current time and an empty map.
        AdPositionShowCounts positionShowCounts = null;
        String errorConfig = null;
        try {
            errorConfig = MmkvUtils.getMmkv(mainStore).decodeString(cacheBeanKey);
            // The empty check keeps both a missing key and an empty string away from the parser
            // and the error report.
            if (!TextUtils.isEmpty(errorConfig)) {
                positionShowCounts = JSON.parseObject(errorConfig, AdPositionShowCounts.class);
            }
        } catch (Exception e) {
            ErrorStatBean bean = new ErrorStatBean();
            bean.content = errorConfig;
            bean.errorMsg = AppPrefs.getStringValue("");
            AdStatsReporter.reportAdEntity(bean);
        }
        if (positionShowCounts == null) {
            positionShowCounts = new AdPositionShowCounts();
            positionShowCounts.creationTime = System.currentTimeMillis();
            positionShowCounts.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        // Repairs stored JSON that lacks the map field; for example {"creationTime":5} parses with
        // a null map and leaves here with an empty map and creationTime still 5.
        if (positionShowCounts.adPositionCurrentShowCountMap == null) {
            positionShowCounts.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        return positionShowCounts;
    }

    public static void saveAdPositionShowCounts(AdPositionShowCounts positionShowCounts) {
        // Serialization runs inside the task, so the JSON reflects the object as it is when the
        // task runs, not when this method was called.
        AsyncExecutor.executeAsync(() -> {
                    try {
                        MmkvUtils.getMmkv(mainStore).encode(cacheBeanKey, JSON.toJSONString(positionShowCounts));
                    } catch (Exception ignored) {
                    }
                }
        );
    }

    /**
     * 获取本地缓存的 SourceIdList
     */
    public static Map<String, AdSourceIDConfig> getAdSourceIdMap() {
        // Always returns a non-null map keyed by upper-cased platform. Entries with a null
        // platform are skipped, and if "abc" and then "ABC" both appear, the later one wins. On
        // any failure the map is returned with whatever was added before.
        Map<String, AdSourceIDConfig> adSourceIDConfigs = new HashMap<>();
        List<AdSourceIDConfig> configList;
        try {
            // Reads the text that saveAdSourceIds stored after decrypting, and parses it as a JSON
            // array.
            String adSourceIdListJson = MmkvUtils.getMmkv(mainStore).decodeString(adSourceListKey);
            configList = JSON.parseArray(adSourceIdListJson, AdSourceIDConfig.class);
            if (configList != null) {
                for (AdSourceIDConfig idConfig : configList) {
                    if (idConfig.platform != null) {
                        adSourceIDConfigs.put(idConfig.platform.toUpperCase(), idConfig);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return adSourceIDConfigs;
    }


    /**
     * Decrypts before storing, so reads need no decryption. An empty input or a failed decrypt
     * leaves the stored list unchanged.
     */
    public static void saveAdSourceIds(String encryptedString) {
        if (!TextUtils.isEmpty(encryptedString)) {
            try {
                MmkvUtils.getMmkv(mainStore).encode(adSourceListKey, EncryptedConfigParser.decrypt(encryptedString));
            } catch (Exception ignored) {
            }
        }
    }

    public static TypeShowCounts getTypeShowCounts() {
        TypeShowCounts typeShowCounts = null;
        String errorConfig = null;
        try {
            // Has no empty check before parsing; whatever the parser returns or throws, the steps
            // below still give a non-null result with both maps.
            errorConfig = MmkvUtils.getMmkv(mainStore).decodeString(typeCountKey);
            typeShowCounts = JSON.parseObject(errorConfig, TypeShowCounts.class);
        } catch (Exception e) {
            ErrorStatBean bean = new ErrorStatBean();
            bean.content = errorConfig;
            bean.errorMsg = AppPrefs.getStringValue("");
            AdStatsReporter.reportAdEntity(bean);
        }
        if (typeShowCounts == null) {
            typeShowCounts = new TypeShowCounts();
            typeShowCounts.creationTime = System.currentTimeMillis();
            typeShowCounts.todayTypeShowCountMap = new ConcurrentHashMap<>();
            typeShowCounts.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        // Each map is repaired separately, so stored JSON with only one map keeps it and gains an
        // empty second one.
        if (typeShowCounts.todayTypeShowCountMap == null) {
            typeShowCounts.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (typeShowCounts.totalTypeShowCountMap == null) {
            typeShowCounts.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        return typeShowCounts;
    }

    public static void saveTypeShowCounts(TypeShowCounts typeShowCounts) {
        AsyncExecutor.executeAsync(() -> {
                    try {
                        MmkvUtils.getMmkv(mainStore).encode(typeCountKey, JSON.toJSONString(typeShowCounts));
                    } catch (Exception ignored) {
                    }
                }
        );
    }

    /**
     * Per-position daily display counts. JSONField fixes the stored JSON names, and creationTime
     * is set in milliseconds when the getter builds a fresh instance.
     */
    public static class AdPositionShowCounts {
        @JSONField(name = "creationTime")
        public long creationTime;

        /**
         * 当天版位展示次数map
         */
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;
    }

    /**
     * Today's and all-time display counts keyed by integer type, stored under the JSONField names.
     * creationTime is set in milliseconds when the getter builds a fresh instance.
     */
    public static class TypeShowCounts {
        @JSONField(name = "creationTime")
        public long creationTime;

        /**
         * 当天各类型展示次数
         */
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;

        /**
         * 各类型总展示次数
         */
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
    }
}
