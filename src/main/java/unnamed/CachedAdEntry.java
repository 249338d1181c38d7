/*
 * Wraps an ad loader with the time it was cached, so a pool can order entries by ecpm, highest
 * first, and drop expired ones.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * 广告池中的一条缓存：按ecpm从高到低排序，同一加载器视为同一条
 */
public class CachedAdEntry implements Comparable<CachedAdEntry> {

    /** 缓存有效期：30分钟（代码里没有给出这个值，这里自定） */
    private static final long EXPIRE_MILLIS = 30 * 60 * 1000L;

    public final AdLoader adLoader;
    /**
     * Set once at construction; isExpired measures elapsed time from this point.
     */
    private final long cacheTime;

    private CachedAdEntry(AdLoader adLoader) {
        this.adLoader = adLoader;
        this.cacheTime = System.currentTimeMillis();
    }

    public static CachedAdEntry of(AdLoader adLoader) {
        return new CachedAdEntry(adLoader);
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - cacheTime > EXPIRE_MILLIS;
    }

    @Override
    public int compareTo(@NonNull CachedAdEntry other) {
        // The same loader instance always compares equal, so a sorted set keeps one entry per
        // loader.
        if (adLoader == other.adLoader) {
            return 0;
        }
        // The arguments are reversed to get descending order. If this has 2.5 and other has 1.0,
        // Double.compare(1.0, 2.5) = -1, so this sorts first.
        int byEcpm = Double.compare(other.adLoader.getEcpm(), adLoader.getEcpm());
        if (byEcpm != 0) {
            return byEcpm;
        }
        // When ecpm values are equal, ties are broken by session id order.
        return adLoader.getSessionId().compareTo(other.adLoader.getSessionId());
    }

    @NonNull
    @Override
    public String toString() {
        return adLoader.getPositionId() + "(" + adLoader.getEcpm() + ")";
    }
}
