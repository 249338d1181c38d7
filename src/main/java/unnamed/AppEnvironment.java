package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * APP的操作环境接口
 *
 */
public interface AppEnvironment {
    /**
     * 初始化app环境
     */
    void init(Application app);

    /**
     * 获取application
     */
    Application getApplication();

    /**
     * 获取上下文
     */
    Context getApplicationContext();
}
