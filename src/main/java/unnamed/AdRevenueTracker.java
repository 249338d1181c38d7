/*
 * Tracks ad revenue per day. Each shown ad adds its ECPM to a daily total, from which an ARPU
 * value is derived and stored in MMKV. An ECPM comes from the ad loader when it is nonzero.
 * Otherwise it is looked up in two tables, by platform and position ID first and then by position
 * type. Those tables are filled from a remote ECPM config request, with the last successful
 * response cached as a fallback. The main path is loadAd, recordEcpm, loadEcpm, then updateStats,
 * which runs under the write lock and zeroes the counters when their date is not today.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.controller.EcpmConfigController;
import com.obraren.sceneadsdk.adcore.ad.data.EcpmConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.net.RequestCallback;
import com.obraren.sceneadsdk.base.utils.DateTimeUtils;
import com.obraren.sceneadsdk.base.utils.MmkvUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Registered as an AdLoaderController: each loaded ad arrives through loadAd and is recorded with
 * the callback passed in that call.
 */
public class AdRevenueTracker implements AdLoaderController {

    /**
     * 广告平台 -> (广告位 ID -> ECPM) 的映射关系、广告位类型 -> ECPM 的映射关系
     */
    private final Map<String, Map<String, String>> adConfigMap = new HashMap<>();
    /**
     * Fallback table keyed by ad position type, used only when the platform and position ID lookup
     * misses. Both tables hold ECPM as strings, and each read parses them into a new BigDecimal.
     */
    private final Map<Integer, String> positionEcpmMap = new HashMap<>();

    /**
     * Held in write mode across all of updateStats, so the reset, increment, ARPU recompute and
     * save of the counters happen as one step.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 上次网络同步的时间
     */
    private long lastSyncTime = -1;

    /**
     * Today's date is formatted with this pattern and compared as a string with lastDate and with
     * the stored first date, so the day boundary follows this pattern.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(AppPrefs.getStringValue(""),
            Locale.getDefault());
    private final MMKV storage = MmkvUtils.getMmkv(AppPrefs.getStringValue(""));

    /**
     * Counters for the day named by lastDate, restored in the constructor and written back after
     * every update.
     */
    private int showCount = 0;
    private BigDecimal accumulativeEcpm;
    private BigDecimal accumulativeArpu;
    private String lastDate;

    private static final String TAG = AppPrefs.getStringValue("");
    private static final String KEY_AD_CONFIG =
            AppPrefs.getStringValue("");
    private static final String KEY_LAST_DATE = AppPrefs.getStringValue("");
    private static final String KEY_STATS = AppPrefs.getStringValue("");
    private static final String KEY_ECPM_CACHE = AppPrefs.getStringValue("");

    /**
     * Restores the saved counters. If nothing is stored, or parsing yields null, showCount stays
     * 0, both totals become zero and lastDate stays null, which makes the first updateStats start
     * a fresh day.
     */
    private AdRevenueTracker() {
        String cacheStats = storage.getString(AppPrefs.getStringValue(""), null);
        if (!TextUtils.isEmpty(cacheStats)) {
            RevenueStats stats = JSON.parseObject(cacheStats, RevenueStats.class);
            if (stats != null) {
                showCount = stats.showCount;
                accumulativeEcpm = new BigDecimal(stats.accumulativeEcpm);
                accumulativeArpu = new BigDecimal(stats.accumulativeArpu);
                lastDate = stats.dayArpu;
            }
        }

        if (accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }
        if (accumulativeArpu == null) {
            accumulativeArpu = new BigDecimal(0);
        }
    }

    public static AdRevenueTracker getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns a platform and position ID hit first, then a position-type hit, else null. When
     * autoRefresh is set and both tables are empty, it starts an asynchronous refresh and returns
     * null without looking anything up, so that caller gets no value on this call.
     */
    private BigDecimal findEcpm(int positionType, String source,
                                String positionId, boolean autoRefresh) {
        if (autoRefresh
                && adConfigMap.isEmpty()
                && positionEcpmMap.isEmpty()) {
            refreshAdConfig();
            return null;
        }

        // Refreshes again only when the last sync was on an earlier day and both the hour and the
        // minute are at least 12. For example, 13:20 triggers a refresh and 13:05 does not. The
        // lookup below still uses the current tables, because the fetch is asynchronous.
        if (lastSyncTime != -1) {
            boolean sameDay = DateTimeUtils.isSameDay(
                    lastSyncTime, System.currentTimeMillis());
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            int min = Calendar.getInstance().get(Calendar.MINUTE);
            if (!sameDay && hour >= 12 && min >= 12) {
                refreshAdConfig();
            }
        }

        // A source with no entry for this position ID falls through to the position-type table
        // instead of returning null.
        if (!adConfigMap.isEmpty() && adConfigMap.containsKey(source)) {
            Map<String, String> ecpmMap = adConfigMap.get(source);
            if (ecpmMap != null && ecpmMap.get(positionId) != null) {
                return new BigDecimal(ecpmMap.get(positionId));
            }
        }

        if (!positionEcpmMap.isEmpty() && positionEcpmMap.containsKey(positionType)) {
            String ecpm = positionEcpmMap.get(positionType);
            if (ecpm != null) {
                return new BigDecimal(ecpm);
            }
        }
        return null;
    }

    /**
     * 判断今天是否是首次记录的日期（首次调用时记录当天日期）
     *
     * @return true 是
     */
    private boolean isFirstUpdateToday() {
        // The key is written only when it is empty, so it keeps the first date ever recorded.
        // Later calls return true only while today equals that stored date.
        String cacheDate = storage.getString(KEY_LAST_DATE, null);
        if (TextUtils.isEmpty(cacheDate)) {
            storage.putString(KEY_LAST_DATE, dateFormat.format(System.currentTimeMillis()));
            return true;
        }
        return cacheDate.equals(dateFormat.format(System.currentTimeMillis()));
    }

    /**
     * 判断指定的日期是否是今天
     *
     * @param dateStr 指定的日期
     * @return 是 true
     */
    private boolean isDateToday(String dateStr) {
        // A null or empty date counts as not today, so a tracker restored with no saved date
        // resets its counters on the first update.
        if (TextUtils.isEmpty(dateStr)) {
            return false;
        }
        return dateStr.equals(dateFormat.format(System.currentTimeMillis()));
    }

    /**
     * ARPU = 当天累计的广告价格（ECPM）× 100 / 1000
     *
     * @param positionId 广告位 ID，仅用于日志
     * @param ecpm       当前广告价格
     */
    private void updateStats(String positionId, ErrorCallback callback, BigDecimal ecpm) {
        // ecpm must be non-null, because it is added to the running total. On a new day the
        // counters restart before this ad is counted.
        lock.writeLock().lock();
        try {
            LogUtils.logd(TAG, AppPrefs.getStringValue("") +
                    positionId);
            LogUtils.logd(TAG, AppPrefs.getStringValue("") + ecpm);
            if (!isDateToday(lastDate)) {
                showCount = 0;
                accumulativeEcpm = new BigDecimal(0);
                accumulativeArpu = new BigDecimal(0);
            }

            LogUtils.logd(TAG, AppPrefs.getStringValue("") +
                    showCount);
            LogUtils.logd(TAG, AppPrefs.getStringValue("")
                    + accumulativeEcpm.toString());
            LogUtils.logd(TAG, AppPrefs.getStringValue("")
                    + accumulativeArpu.toString());

            ++showCount;
            accumulativeEcpm = accumulativeEcpm.add(ecpm);

            LogUtils.logd(TAG, AppPrefs.getStringValue("") +
                    showCount);
            LogUtils.logd(TAG, AppPrefs.getStringValue("")
                    + accumulativeEcpm.toString());

            // ARPU is the total ECPM divided by 10, kept to 3 decimals and rounded away from zero.
            // For example, a total of 12.3456 gives 1234.56 / 1000 = 1.23456, which becomes 1.235.
            BigDecimal arpu = accumulativeEcpm
                    .multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            LogUtils.logd(TAG, AppPrefs.getStringValue("")
                    + arpu.toString());

            // The callback receives the new ARPU string only on the first recorded date, and only
            // when that value differs from the previous ARPU. An ad with an ECPM of 0 leaves the
            // ARPU unchanged, so it does not notify.
            if (isFirstUpdateToday()) {
                LogUtils.logd(TAG, AppPrefs.getStringValue(""));
                if (arpu.compareTo(accumulativeArpu) != 0) {
                    LogUtils.logd(TAG, AppPrefs.getStringValue(""));

                    if (callback != null) {
                        callback.onError(arpu.toString());
                    }
                }
            } else {
                LogUtils.logd(TAG, AppPrefs.getStringValue(""));
            }

            LogUtils.logd(TAG, AppPrefs.getStringValue(""));

            // The new ARPU and today's date are saved only after the comparison above, so the
            // comparison always sees the previous value.
            accumulativeArpu = arpu;
            lastDate = dateFormat.format(System.currentTimeMillis());

            String newStats = RevenueStats.toJsonString(showCount,
                    accumulativeEcpm.toString(),
                    accumulativeArpu.toString(), lastDate);
            storage.putString(KEY_STATS, newStats);
        } finally {
            lock.writeLock().unlock();
        }

    }

    /**
     * 获取广告收益配置信息
     */
    private void fetchAdConfig(RequestCallback<Integer> callback) {
        // Asynchronous. The maps are filled from the response, or from the cached response on
        // failure, before the optional callback fires.
        EcpmConfigController.getInstance(SceneAdSdk.getApplication()).requestEcpmConfig(new RequestCallback<EcpmConfigBean>() {
            @Override
            public void onSuccess(EcpmConfigBean bean) {
                // Merges the response first, then caches it as JSON so a later failed request can
                // fall back to it.
                handleResponse(bean);
                storage.putString(AppPrefs.getStringValue(""), JSON.toJSONString(bean));

                // lastSyncTime becomes nonzero only when both the hour and the minute are at least
                // 12. A sync at 09:30 leaves it at 0, which findEcpm treats as a sync on an old
                // day.
                lastSyncTime = 0;
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                int min = Calendar.getInstance().get(Calendar.MINUTE);
                if (hour >= 12 && min >= 12) {
                    lastSyncTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onFail(String message) {
                // On failure, falls back to the cached config if it parses. Only when no usable
                // cache exists is the callback given onFail.
                String cacheAdConfig = storage.getString(AppPrefs.getStringValue(""), null);
                if (!TextUtils.isEmpty(cacheAdConfig)) {
                    EcpmConfigBean adConfig = JSON.parseObject(cacheAdConfig, EcpmConfigBean.class);
                    if (adConfig != null) {
                        handleResponse(adConfig);
                        return;
                    }
                }
                handleResponse(null);
            }

            // Merges into the existing tables and never removes entries. Copying into a
            // ConcurrentSkipListSet sorts the items by their natural order, which requires them to
            // be Comparable, and drops items that compare as equal.
            private void handleResponse(EcpmConfigBean bean) {
                if (bean == null) {
                    if (callback != null) {
                        callback.onFail(AppPrefs.getStringValue(""));
                    }
                    return;
                }

                if (null != bean.sourceEcpmList) {
                    Set<EcpmConfigBean.SourceEcpmItem>
                            ecpmConfigs = new ConcurrentSkipListSet<>(bean.sourceEcpmList);
                    for (EcpmConfigBean.SourceEcpmItem ecpmConfig : ecpmConfigs) {
                        if (null != ecpmConfig
                                && null != ecpmConfig.source) {
                            Map<String, String> ecpmMap;
                            if (adConfigMap.containsKey(ecpmConfig.source)) {
                                ecpmMap = adConfigMap.get(ecpmConfig.source);
                                if (ecpmMap == null) {
                                    ecpmMap = new HashMap<>();
                                    adConfigMap.put(ecpmConfig.source, ecpmMap);
                                }
                                if (!ecpmMap.containsKey(ecpmConfig.positionId)) {
                                    ecpmMap.put(ecpmConfig.positionId, ecpmConfig.ecpm);
                                }
                            } else {
                                ecpmMap = new HashMap<>();
                                adConfigMap.put(ecpmConfig.source, ecpmMap);
                            }
                            ecpmMap.put(ecpmConfig.positionId, ecpmConfig.ecpm);
                        }
                    }
                }

                if (null != bean.positionTypeEcpmList) {
                    Set<EcpmConfigBean.PositionTypeEcpmItem>
                            ecpmConfigs =
                            new ConcurrentSkipListSet<>(bean.positionTypeEcpmList);
                    for (EcpmConfigBean.PositionTypeEcpmItem ecpmConfig : ecpmConfigs) {
                        // Position-type entries are added only when absent, so a value already
                        // present is kept through later refreshes.
                        if (!positionEcpmMap.containsKey(ecpmConfig.positionType)) {
                            positionEcpmMap.put(ecpmConfig.positionType, ecpmConfig.ecpm);
                        }
                    }
                }

                // Reports success with 200 only after both tables have been merged, so a findEcpm
                // inside the callback sees the new data.
                if (callback != null) {
                    callback.onSuccess(200);
                }
            }
        });
    }

    /**
     * Ignored. The error callback used is the one passed to each loadAd call.
     */
    @Override
    public void setErrorCallback(ErrorCallback callback) {
        // Do Nothing!
    }

    /**
     * A null loader is skipped. Otherwise the loader's own ECPM is passed as the default, so
     * nonzero prices skip the config lookup.
     */
    @Override
    public void loadAd(AdLoader loader, ErrorCallback callback) {
        if (loader == null) {
            return;
        }
        recordEcpm(loader.getPositionType(),
                loader.getSource().getSourceType(), loader.getPositionId(), loader.getEcpm(),
                callback);
    }

    @Override
    public int getPriority() {
        return 10;
    }

    /**
     * 获取广告收益配置信息
     */
    public void refreshAdConfig() {
        // Starts a fetch without waiting for it, and its result is reported to no one.
        fetchAdConfig(null);
    }

    /**
     * 获取当前用户的 ARPU
     *
     * @return ARPU
     */
    public BigDecimal getAccumulativeArpu() {
        // Read without the lock. After midnight it still returns the previous day's value until
        // the next updateStats resets it.
        return accumulativeArpu;
    }

    /**
     * 获取指定广告平台、广告位的 ECPM，配置为空时触发刷新并返回 null
     *
     * @param positionType 广告位类型
     * @param source       广告平台
     * @param positionId   广告位 ID
     * @return Ecpm
     */
    public BigDecimal getEcpm(int positionType, String source,
                              String positionId) {
        // Lookup with autoRefresh on. Right after launch, with empty tables, the first call
        // returns null and starts a fetch.
        return findEcpm(positionType, source, positionId, true);
    }

    /**
     * 加载广告位的 ECPM
     *
     * @param positionType 广告位类型
     * @param source       广告平台
     * @param positionId   广告位 ID
     * @param defaultValue 广告自身的 ECPM，为 0 时从配置中查找
     * @param callback     回调
     */
    public void loadEcpm(int positionType, String source,
                         String positionId,
                         double defaultValue, EcpmCallback callback) {
        // The default is compared exactly with 0.0. For example, a loader ECPM of 3.5 is passed
        // straight through, while 0 leads to a lookup. callback is called without a null check, so
        // it must be non-null.
        if (defaultValue == 0.0) {
            BigDecimal ecpm = findEcpm(positionType, source,
                    positionId, false);

            if (ecpm != null) {
                callback.onEcpm(ecpm);
            } else {
                // On a miss it fetches once and looks up again. Either a second miss or a failed
                // fetch reports 0, so callback always gets exactly one value.
                fetchAdConfig(new RequestCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer bean) {
                        BigDecimal
                                ecpm =
                                findEcpm(positionType, source, positionId, false);
                        if (ecpm != null) {
                            callback.onEcpm(ecpm);
                        } else {
                            callback.onEcpm(BigDecimal.valueOf(0));
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        callback.onEcpm(BigDecimal.valueOf(0));
                    }
                });
            }
        } else {
            callback.onEcpm(BigDecimal.valueOf(defaultValue));
        }
    }

    private void recordEcpm(int positionType, String source, String positionId, double ecpm,
                            ErrorCallback callback) {
        // Every resolved ECPM, including a 0 from a failed lookup, goes to updateStats and counts
        // as one show.
        loadEcpm(positionType, source, positionId, ecpm, ecpm1 -> updateStats(positionId, callback, ecpm1));
    }

    public interface EcpmCallback {

        void onEcpm(BigDecimal ecpm);
    }

    /**
     * Storage form of the counters. The JSON names set the saved keys, and dayArpu holds the date
     * string of the counters, not an amount.
     */
    private static class RevenueStats {

        @JSONField(name = "currentAdShowCount")
        public int showCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name = "cacheDayARPU")
        public String dayArpu;

        public static String toJsonString(
                int showCount,
                String accumulativeEcpm,
                String accumulativeArpu,
                String dayArpu) {
            RevenueStats stats = new RevenueStats();
            stats.showCount = showCount;
            stats.accumulativeEcpm = accumulativeEcpm;
            stats.accumulativeArpu = accumulativeArpu;
            stats.dayArpu = dayArpu;
            return JSON.toJSONString(stats);
        }
    }

    /**
     * The instance is created, and the saved stats read, on the first getInstance call.
     */
    private static class InstanceHolder {

        private static final AdRevenueTracker instance = new AdRevenueTracker();
    }
}
