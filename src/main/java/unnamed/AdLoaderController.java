/*
 * Contract for an ad loader: it requests an ad through an AdLoader, reports failures as a text
 * message to an error callback, and exposes an integer priority.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * 广告加载控制器
 */
public interface AdLoaderController {

    /**
     * 广告请求错误回调
     */
    interface ErrorCallback {
        void onError(String errorMessage);
    }

    /**
     * 请求广告对象
     */
    void loadAd(AdLoader adLoader, ErrorCallback callback);

    /**
     * 设置错误回调
     */
    void setErrorCallback(ErrorCallback callback);

    /**
     * 请求该类型广告的优先级
     */
    int getPriority();

}
