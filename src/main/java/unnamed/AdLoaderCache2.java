package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * 按广告位ID（加前缀）缓存广告加载器
 */
interface AdLoaderCache2 {

    /**
     * 将广告位的广告加载器存入缓存
     */
    void storeLoader(String positionId, AdLoader adLoader);

    /**
     * 从广告位的缓存中移除一个广告加载器
     */
    void updateLoader(String positionId, AdLoader adLoader);

    /**
     * 获取广告位缓存中的广告加载器
     */
    AdLoader getLoader(String positionId);

    /**
     * 获取广告位缓存中的广告加载器，用于展示
     */
    AdLoader findLoader(String positionId);

    /**
     * 清空广告位的缓存
     */
    void removeLoader(String positionId);

    /**
     * 广告位是否有缓存的广告加载器
     */
    boolean hasLoader(String positionId);
}
