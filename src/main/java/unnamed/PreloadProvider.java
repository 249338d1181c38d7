package unnamed;

import android.app.Activity;

import com.obraren.business.ad.PreLoadAdWorker;

/**
 * 预加载广告提供者接口
 */
public interface PreloadProvider {


    /**
     * 启动预加载
     *
     * @param activity 上下文Activity
     * @param config   广告配置
     */
    void startPreload(Activity activity, AdConfig config);

    /**
     * 获取预加载广告数据
     *
     * @param activity 上下文Activity
     * @param config   广告配置
     */
    PreLoadAdWorker getPreloadWorker(Activity activity, AdConfig config);


    PreLoadAdWorker createPreloadWorker(Activity activity, AdConfig config);
}
