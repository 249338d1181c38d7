/*
 * Lazily created singleton that delegates preload worker creation to an AdWorkerFactory held as a
 * PreloadProvider.
 */
package unnamed;

import android.app.Activity;

import com.obraren.business.ad.PreLoadAdWorker;

/**
 * 广告入口：按 AdConfig 创建预加载广告
 */
public class AdManager {

    private static AdManager instance;

    private final PreloadProvider preloadProvider = new AdWorkerFactory();

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public PreLoadAdWorker createWorker(Activity activity, AdConfig adConfig) {
        // Passes the activity and config through unchanged and returns whatever the factory
        // builds.
        return preloadProvider.createPreloadWorker(activity, adConfig);
    }
}
