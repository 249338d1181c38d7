package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 抽象广告容器
 */
public interface AdContainer {

    /**
     * 获取容器的上下文
     */
    Context getContext();

    /**
     * 获取广告容器视图
     */
    ViewGroup getContainerView();

    /**
     * 释放容器资源
     */
    void release();

}
