package unnamed;

import android.content.Context;

/**
 * 各个跳转处理环节的定义
 *
 */
public interface LaunchHandler {
    /**
     * 启动对应的跳转
     *
     * @param context 请求context
     * @param scene   对应的scene值
     */
    boolean doLaunch(Context context, String scene);

    /**
     * 返回下一个处理环节
     */
    LaunchHandler getNextLaunchHandle();

    /**
     * 设置下一个处理环节
     */
    void setNextHandle(LaunchHandler handle);

}
