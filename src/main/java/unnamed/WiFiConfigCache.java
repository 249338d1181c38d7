/*
 * Fetches two server-side config objects, the switch settings and the common config, with GETs to
 * URLs that UrlHelper builds from AppPrefs strings. Each object is kept in the process-wide
 * singleton once fetched. Each fetch method answers from its cache at once when it holds a value;
 * otherwise it sends the request, stores a non-null result and passes it on. Nothing is stored
 * after a failure or a null body, so the next call tries the network again.
 */
package unnamed;

import com.obraren.app.AppPrefs;
import com.obraren.business.bean.WiFiCommonConfigBeans;
import com.obraren.business.bean.WiFiSwitchBean;
import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.network.UrlHelper;
import com.obraren.tool.network.response.IResponse;

/**
 * 服务器下发的开关与通用配置：取一次后缓存
 */
public class WiFiConfigCache {

    private static volatile WiFiConfigCache instance;

    private WiFiSwitchBean switchBean;
    private WiFiCommonConfigBeans commonConfig;

    public interface Callback2<T> {
        void onSuccess(T bean);

        void onFailure();
    }

    /**
     * Double-checked locking on the volatile instance creates at most one cache per process.
     */
    public static WiFiConfigCache getInstance() {
        if (instance == null) {
            synchronized (WiFiConfigCache.class) {
                if (instance == null) {
                    instance = new WiFiConfigCache();
                }
            }
        }
        return instance;
    }

    /**
     * @return 开关值是否为"开"
     */
    public static boolean matches(String switchValue) {
        // A null switchValue gives false, because equals is called on the stored string with the
        // argument.
        return AppPrefs.getStringValue("").equals(switchValue);
    }

    public void fetchSwitchBean(Callback2<WiFiSwitchBean> callback) {
        // Two calls made before the first response arrives both go to the network, and the later
        // result overwrites the cached one.
        if (switchBean != null) {
            callback.onSuccess(switchBean);
            return;
        }
        NetworkInitializer.get(UrlHelper.getUrl(AppPrefs.getStringValue(""))).execute(new IResponse<WiFiSwitchBean>() {
            @Override
            public void onSuccess(WiFiSwitchBean bean) {
                if (bean == null) {
                    callback.onFailure();
                    return;
                }
                switchBean = bean;
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String code, String msg) {
                callback.onFailure();
            }
        });
    }

    public void fetchCommonConfig(Callback2<WiFiCommonConfigBeans> callback) {
        if (commonConfig != null) {
            callback.onSuccess(commonConfig);
            return;
        }
        NetworkInitializer.get(UrlHelper.getUrl(AppPrefs.getStringValue(""))).execute(new IResponse<WiFiCommonConfigBeans>() {
            @Override
            public void onSuccess(WiFiCommonConfigBeans bean) {
                if (bean == null) {
                    callback.onFailure();
                    return;
                }
                commonConfig = bean;
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String code, String msg) {
                callback.onFailure();
            }
        });
    }
}
