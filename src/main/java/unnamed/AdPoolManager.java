/*
 * Keeps in-memory pools of cached ad loaders, each pool a concurrent sorted set of CachedAdEntry
 * wrappers under a string key, in one lazily created shared instance. Public methods use two key
 * schemes: the prefixed ones prepend a prefix read from AppPrefs to a position id, the others take
 * the key as given, and addAd and findBySession choose by mode. Adding converts the loader with
 * toCache and renumbers the pool's impression order. The loader and has-lookups purge expired or
 * already shown entries first, and a hit returns the head entry's loader without removing it.
 */
package unnamed;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 只是用于广告池的存取
 */
public class AdPoolManager implements AdLoaderCache, AdLoaderCache2 {

    private static final String TAG = AppPrefs.getStringValue("");

    /**
     * Mode values for addAd and findBySession: MODE_PREFIXED prepends the AppPrefs prefix to the
     * key, and any other value, not only MODE_PLAIN, uses the key unchanged.
     */
    public static final int MODE_PLAIN = 0;
    public static final int MODE_PREFIXED = 1;

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialization ensures only one is ever built, even across threads.
     */
    private static class Holder {
        private static final AdPoolManager INSTANCE = new AdPoolManager();
    }

    public static AdPoolManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Maps a pool key to its entries; the set's ordering of CachedAdEntry decides which entry
     * first() returns and the order of impression numbering. Keys must be non-null, since
     * ConcurrentHashMap throws NullPointerException on null keys.
     */
    private final Map<String, ConcurrentSkipListSet<CachedAdEntry>> poolsByKey = new ConcurrentHashMap<>();

    private AdPoolManager() {

    }


    /**
     * 清理list中过期&&已展示的数据
     *
     * @param list
     */
    private void removeInvalid(ConcurrentSkipListSet<CachedAdEntry> list) {
        if (list == null) {
            return;
        }

        // Removing while iterating works because the skip-list set's iterator is weakly consistent
        // and never throws ConcurrentModificationException; an expired entry is dropped before its
        // show state is checked.
        for (CachedAdEntry entry : list) {
            if (entry.isExpired()) {
                list.remove(entry);
                continue;
            }

            if (entry.adLoader.isHasTransferShow()) {
                list.remove(entry);
            }
        }
    }

    /**
     * 从startIndex起依次设置展示序号
     *
     * @param list
     * @param startIndex
     */
    private void updateImpressionOrder(ConcurrentSkipListSet<CachedAdEntry> list, int startIndex) {
        if (list == null) {
            return;
        }

        int index = startIndex;

        // Numbers entries consecutively in set order, so startIndex 1 over three entries gives 1,
        // 2 and 3.
        for (CachedAdEntry entry : list) {
            entry.adLoader.setImpressionOrder(index);
            index++;
        }
    }

    /**
     * 清理一个广告池
     *
     * @param adLoaderPoolKey
     */
    private void clearPool(String adLoaderPoolKey) {
        if (adLoaderPoolKey == null) {
            return;
        }

        final String keyPrefix = AppPrefs.getStringValue("");
        // The prefix only changes the log message; clearing works the same for both key schemes.
        if (adLoaderPoolKey.startsWith(keyPrefix)) {
            LogUtils.logi(TAG, AppPrefs.getStringValue("") + adLoaderPoolKey + AppPrefs.getStringValue(""));
        } else {
            LogUtils.logi(TAG, AppPrefs.getStringValue("") + adLoaderPoolKey + AppPrefs.getStringValue(""));
        }

        if (poolsByKey.containsKey(adLoaderPoolKey)) {
            ConcurrentSkipListSet<CachedAdEntry> list = poolsByKey.get(adLoaderPoolKey);

            if (list != null) {
                // Empties the set but leaves the key mapped, so a later add reuses this set; an
                // unknown key is ignored.
                list.clear();

                if (SceneAdSdk.isDebug()) {
                    if (adLoaderPoolKey.startsWith(keyPrefix)) {
                        LogUtils.logi(TAG, AppPrefs.getStringValue("") + adLoaderPoolKey + AppPrefs.getStringValue("") + list.toString());
                    } else {
                        LogUtils.logi(TAG, AppPrefs.getStringValue("") + adLoaderPoolKey + AppPrefs.getStringValue("") + list.toString());
                    }
                }

            }
        }
    }

    /**
     * 返回池中首个有效的缓存广告
     * 可获取时，会自增缓存引用计数
     */
    private AdLoader getCachedLoader(String adLoaderPoolKey) {
        return takeLoader(adLoaderPoolKey, false);
    }


    /**
     * Returns the head loader of the pool after purging, or null when the key is unknown or the
     * pool is or becomes empty. The entry stays pooled, so the same loader can be handed out again
     * until it expires or transfers to show.
     */
    private AdLoader takeLoader(String poolKey, boolean transferToShow){

        if (!poolsByKey.containsKey(poolKey)) {
            return null;
        }

        ConcurrentSkipListSet<CachedAdEntry> list = poolsByKey.get(poolKey);


        if (list == null || list.isEmpty()) {
            return null;
        }

        // Purging before first() makes the head normally valid; the checks below still cover an
        // entry that expired or was shown in between.
        removeInvalid(list);

        if (list.isEmpty()) {
            return null;
        }

        CachedAdEntry entry = list.first();

        AdLoader adLoader = entry.adLoader;

        // An invalid head is removed and the lookup retried on the smaller pool, so repeated
        // invalid heads are skipped one by one until a valid one or null is reached.
        if (entry.isExpired()) {
            if (SceneAdSdk.isDebug()) {
                final String keyPrefix = AppPrefs.getStringValue("");

                if (poolKey.startsWith(keyPrefix)) {
                    LogUtils.logi(TAG, AppPrefs.getStringValue("") + poolKey + AppPrefs.getStringValue("") + adLoader.getPositionId());
                } else {
                    LogUtils.logi(TAG, AppPrefs.getStringValue("") + poolKey + AppPrefs.getStringValue("") + adLoader.getPositionId());
                }
            }

            list.remove(entry);

            return getCachedLoader(poolKey);
        }

        if (adLoader.isHasTransferShow()) {
            if (SceneAdSdk.isDebug()) {

                final String keyPrefix = AppPrefs.getStringValue("");
                if (poolKey.startsWith(keyPrefix)) {
                    LogUtils.logi(TAG, AppPrefs.getStringValue("") + poolKey + AppPrefs.getStringValue("") + adLoader.getPositionId());
                } else {
                    LogUtils.logi(TAG, AppPrefs.getStringValue("") + poolKey + AppPrefs.getStringValue("") + adLoader.getPositionId());
                }

            }

            list.remove(entry);

            return getCachedLoader(poolKey);
        }


        if (SceneAdSdk.isDebug()) {
            final String keyPrefix = AppPrefs.getStringValue("");

            if (poolKey.startsWith(keyPrefix)) {
                LogUtils.logi(TAG, AppPrefs.getStringValue("") + poolKey + AppPrefs.getStringValue("") + adLoader.getPositionId());
            } else {
                LogUtils.logi(TAG, AppPrefs.getStringValue("") + poolKey + AppPrefs.getStringValue("") + adLoader.getPositionId());
            }
        }

        if (SceneAdSdk.isDebug()) {
            final String keyPrefix = AppPrefs.getStringValue("");

            if (poolKey.startsWith(keyPrefix)) {
                LogUtils.logi(TAG, AppPrefs.getStringValue("") + poolKey + AppPrefs.getStringValue("") + list.toString());
            } else {
                LogUtils.logi(TAG, AppPrefs.getStringValue("") + poolKey + AppPrefs.getStringValue("") + list.toString());
            }
        }

        // transferToShow true skips the cache quote increment; getLoader and findLoader2 pass
        // false, getLoader2 and findLoader pass true.
        if(!transferToShow){
            adLoader.addCacheQuoteCount();
        }

        adLoader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1d);

        return adLoader;
    }


    /**
     * 是否有指定的缓存广告
     *
     * @param adLoaderPoolKey 广告池key
     * @return 清理后池中仍有广告时为true
     */
    private boolean hasCached(String adLoaderPoolKey) {

        if (adLoaderPoolKey == null) {
            return false;
        }

        if (poolsByKey.containsKey(adLoaderPoolKey)) {
            ConcurrentSkipListSet<CachedAdEntry> list = poolsByKey.get(adLoaderPoolKey);

            // The purge mutates the pool, so a pool holding only expired or shown entries reports
            // false and is left empty.
            removeInvalid(list);

            if(list == null){
                return false;
            }

            return !list.isEmpty();
        }

        return false;
    }

    /**
     * 将广告转为缓存后加入指定的广告池
     *
     * @param adLoaderCacheKey 广告池key
     * @param adLoader         广告资源
     */
    private void addToPool(String adLoaderCacheKey, AdLoader adLoader) {

        // Null loaders and loaders without cache support are dropped, apart from a debug log; a
        // null key fails with NullPointerException in the map lookup.
        if (adLoader == null) {
            return;
        }


        if (!adLoader.isSupportCache()) {
            if (SceneAdSdk.isDebug()) {
                final String keyPrefix = AppPrefs.getStringValue("");
                if (adLoaderCacheKey.startsWith(keyPrefix)) {
                    LogUtils.logi(TAG, AppPrefs.getStringValue("") + adLoaderCacheKey + AppPrefs.getStringValue("") + adLoader.getPositionId());
                } else {
                    LogUtils.logi(TAG, AppPrefs.getStringValue("") + adLoaderCacheKey + AppPrefs.getStringValue("") + adLoader.getPositionId());
                }
            }

            return;
        }

        // 如果来自于 vad分组，则标记为来源于vad
        AdWorker worker = adLoader.getTargetWorker();
        // VAD marking wins: a worker in VAD cache-fill or VAD host-request mode marks the loader
        // as VAD, and the high-eCPM pool flag is considered only otherwise. The marks go on
        // adLoader before toCache is called.
        if (worker != null
                && (worker.isFillVAdPosIdCacheMode() || worker.isLoadVAdPosIdHostRequest())) {
            adLoader.setVADPosIdRequest();
        }else if(worker != null && worker.isFillHighEcpmPoolMode()){
            adLoader.setHighEcpmPoolCache();
        }

        AdLoader cachedAdLoader = adLoader.toCache();

        ConcurrentSkipListSet<CachedAdEntry> list;

        if (poolsByKey.containsKey(adLoaderCacheKey)) {
            list = poolsByKey.get(adLoaderCacheKey);

            if (list == null) {
                list = new ConcurrentSkipListSet<>();
            }
        } else {
            list = new ConcurrentSkipListSet<>();
            poolsByKey.put(adLoaderCacheKey, list);
        }

        CachedAdEntry cachedAdEntry = CachedAdEntry.of(cachedAdLoader);
        list.add(cachedAdEntry);

        // Numbering starts at 1 when the worker is in normal mode and the loader has a succeeded
        // loader, otherwise at 0; e.g. two pooled entries become 1, 2 or 0, 1. Every add renumbers
        // the whole pool.
        boolean normalMode = (worker != null && worker.isNormalMode()) && adLoader.getSucceedLoader() != null;
        updateImpressionOrder(list, normalMode ? 1 : 0);


        if (SceneAdSdk.isDebug()) {
            final String keyPrefix = AppPrefs.getStringValue("");
            if (adLoaderCacheKey.startsWith(keyPrefix)) {
                LogUtils.logi(TAG, AppPrefs.getStringValue("") + adLoaderCacheKey + AppPrefs.getStringValue("") + cachedAdLoader.getPositionId());
            } else {
                LogUtils.logi(TAG, AppPrefs.getStringValue("") + adLoaderCacheKey + AppPrefs.getStringValue("") + cachedAdLoader.getPositionId());
            }
        }

        // Putting again keeps the key mapped to the set used above, whichever branch produced it.
        poolsByKey.put(adLoaderCacheKey, list);


        if (SceneAdSdk.isDebug()) {
            final String keyPrefix = AppPrefs.getStringValue("");

            if (adLoaderCacheKey.startsWith(keyPrefix)) {
                LogUtils.logi(TAG, AppPrefs.getStringValue("") + adLoaderCacheKey + AppPrefs.getStringValue("") + list.toString());
            } else {
                LogUtils.logi(TAG, AppPrefs.getStringValue("") + adLoaderCacheKey + AppPrefs.getStringValue("") + list.toString());
            }

        }
    }

    /**
     * 从指定的广告池中移除广告
     *
     * @param adPoolKey
     * @param adLoader
     */
    private void removeFromPool(String adPoolKey, AdLoader adLoader) {

        if (adPoolKey == null) {
            return;
        }

        if (poolsByKey.containsKey(adPoolKey)) {
            ConcurrentSkipListSet<CachedAdEntry> list = poolsByKey.get(adPoolKey);
            if (list.isEmpty()) {
                return;
            }

            // A new wrapper is built for removal, so it only succeeds when the set's ordering
            // compares it equal to a stored entry; the removal log is written even when debug is
            // off.
            CachedAdEntry entry = CachedAdEntry.of(adLoader);
            if (list.remove(entry)) {
                final String keyPrefix = AppPrefs.getStringValue("");

                if (adPoolKey.startsWith(keyPrefix)) {
                    LogUtils.logi(TAG, AppPrefs.getStringValue("") + adPoolKey + AppPrefs.getStringValue("") + adLoader.getPositionId());
                } else {
                    LogUtils.logi(TAG, AppPrefs.getStringValue("") + adPoolKey + AppPrefs.getStringValue("") + adLoader.getPositionId());
                }

            }

            if (SceneAdSdk.isDebug()) {
                if (adPoolKey.startsWith(AppPrefs.getStringValue(""))) {
                    LogUtils.logi(TAG, AppPrefs.getStringValue("") + adPoolKey + AppPrefs.getStringValue("") + list.toString());
                } else {
                    LogUtils.logi(TAG, AppPrefs.getStringValue("") + adPoolKey + AppPrefs.getStringValue("") + list.toString());
                }
            }
        }
    }

    @Override
    public void storeLoader(String positionId, AdLoader adLoader) {
        // Prefixed scheme: the pool key is the AppPrefs prefix followed by positionId.
        final String keyPrefix = AppPrefs.getStringValue("");
        String key = keyPrefix + positionId;

        addToPool(key, adLoader);
    }

    /**
     * Removes adLoader from the prefixed pool for positionId; nothing is stored.
     */
    @Override
    public void updateLoader(String positionId, AdLoader adLoader) {


        final String keyPrefix = AppPrefs.getStringValue("");
        String key = keyPrefix + positionId;
        removeFromPool(key, adLoader);
    }

    /**
     * Prefixed lookup that increments the returned loader's cache quote count.
     */
    @Override
    public AdLoader getLoader(String positionId) {
        final String keyPrefix = AppPrefs.getStringValue("");
        String key = keyPrefix + positionId;
        return getCachedLoader(key);
    }

    /**
     * positionId is used unprefixed as the pool key, and the quote count is not incremented.
     */
    @Override
    public AdLoader getLoader2(String positionId) {
        return takeLoader(positionId, true);
    }

    /**
     * Prefixed lookup like getLoader, but without the quote count increment.
     */
    @Override
    public AdLoader findLoader(String positionId) {
        String key = AppPrefs.getStringValue("") + positionId;
        return takeLoader(key, true);
    }

    /**
     * Checks the pool keyed by positionId exactly as given, with no prefix.
     */
    @Override
    public boolean hasLoader2(String positionId) {

        return hasCached(positionId);
    }

    /**
     * Clears the prefixed pool; removeLoader2 clears a pool under the raw key.
     */
    @Override
    public void removeLoader(String positionId) {
        final String keyPrefix = AppPrefs.getStringValue("");
        String key = keyPrefix + positionId;
        clearPool(key);
    }

    @Override
    public void removeLoader2(String poolKey) {

        clearPool(poolKey);
    }

    /**
     * Plain-key counterpart of storeLoader.
     */
    @Override
    public void putLoader(String poolKey, AdLoader adLoader){
        String key = poolKey;
        addToPool(key, adLoader);
    }
    /**
     * Plain-key counterpart of getLoader, including the quote count increment.
     */
    @Override
    public AdLoader findLoader2(String poolKey) {
        return getCachedLoader(poolKey);
    }
    /**
     * Removes adLoader from the plain-key pool; nothing is cached.
     */
    @Override
    public void cacheLoader(String poolKey, AdLoader adLoader){
        removeFromPool(poolKey, adLoader);
    }

    /**
     * Prefixed counterpart of hasLoader2, purging before it checks.
     */
    @Override
    public boolean hasLoader(String poolKey) {
        return hasCached(AppPrefs.getStringValue("") + poolKey);
    }

    /**
     * 返回池中未过期、未展示且sessionId一致的缓存广告
     * @param sessionId
     * @param mode MODE_PREFIXED时给poolKey加上前缀
     * @return
     */
    public AdLoader findBySession(String poolKey, String sessionId, int mode) {
        if (sessionId == null) {
            return null;
        }

        ConcurrentSkipListSet<CachedAdEntry> list = null;
        if(mode == MODE_PREFIXED){
            String key = AppPrefs.getStringValue("") + poolKey;
            if (!poolsByKey.containsKey(key)) {
                return null;
            }

            list = poolsByKey.get(key);
        }else {
            if (!poolsByKey.containsKey(poolKey)) {
                return null;
            }

            list = poolsByKey.get(poolKey);
        }


        if (list == null) {
            return null;
        }

        // Read-only scan: nothing is purged or counted; expired and shown entries are skipped and
        // the first loader in set order whose session id equals sessionId is returned, else null.
        for (CachedAdEntry entry : list) {
            if (!entry.isExpired()) {

                AdLoader adLoader = entry.adLoader;
                if (adLoader != null
                        && !adLoader.isHasTransferShow()
                        && sessionId.equals(adLoader.getSessionId())) {

                    return adLoader;
                }

            }
        }

        return null;
    }

    /**
     * Builds a text dump of the prefixed pools: a header from AppPrefs, then per key the key, a
     * separator, the set's toString and a blank line.
     */
    public String dumpPrefixed(){
        StringBuffer buff = new StringBuffer(AppPrefs.getStringValue(""));

        for (String key : poolsByKey.keySet()) {
            if(key.startsWith(AppPrefs.getStringValue(""))){
                ConcurrentSkipListSet<CachedAdEntry> list = poolsByKey.get(key);
                if(list == null){
                    continue;
                }

                buff.append(key);
                buff.append(AppPrefs.getStringValue(""));
                buff.append(list.toString());
                buff.append("\n");
                buff.append("\n");
            }
        }

        return buff.toString();
    }

    /**
     * Same layout as dumpPrefixed for every key without the prefix, so the two dumps together
     * cover all pools.
     */
    public String dumpOthers() {
        StringBuffer buff = new StringBuffer(AppPrefs.getStringValue(""));

        for (String key : poolsByKey.keySet()) {
            if(key.startsWith(AppPrefs.getStringValue(""))){
                continue;
            }

            ConcurrentSkipListSet<CachedAdEntry> list = poolsByKey.get(key);
            if(list == null){
                continue;
            }

            buff.append(key);
            buff.append(AppPrefs.getStringValue(""));
            buff.append(list.toString());
            buff.append("\n");
            buff.append("\n");
        }

        return buff.toString();
    }

    /**
     * Any mode other than MODE_PREFIXED goes to the plain-key pool.
     */
    public void addAd(String poolKey, int mode, AdLoader adLoader) {
        if(mode == MODE_PREFIXED){
            storeLoader(poolKey, adLoader);
        }else {
            putLoader(poolKey, adLoader);
        }
    }
}
