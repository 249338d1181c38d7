/*
 * Contract for caching AdLoader objects by group id, with lookup, storage, removal and presence
 * checks; findLoader2 and getLoader2 share one signature, as do putLoader and cacheLoader.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

interface AdLoaderCache {

    /**
     * 获取缓存中的广告加载器
     */
    AdLoader findLoader2(String groupId);

    /**
     * 将广告加载器存入缓存
     */
    void putLoader(String groupId, AdLoader adLoader);

    /**
     * 存入广告加载器
     */
    void cacheLoader(String groupId, AdLoader adLoader);

    /**
     * 获取缓存中的广告加载器
     */
    AdLoader getLoader2(String groupId);

    /**
     * 移除缓存中一个广告加载器
     */
    void removeLoader2(String groupId);

    /**
     * 用于判断组ID对应的广告加载器是否被缓存
     */
    boolean hasLoader2(String groupId);

}
