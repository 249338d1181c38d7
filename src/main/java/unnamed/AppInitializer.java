package unnamed;

import android.app.Application;

/**
 * Application初始化接口
 *
 */
public interface AppInitializer {

    /**
     * 初始化接口
     *
     * @param application 应用实例
     */
    void init(Application application);
}
