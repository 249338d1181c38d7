/*
 * Declares launch entry points for the shared pages (meditation, anti-freeloading network,
 * settings, app info, disconnect reminder, about us), plus a key-based launch that has its own
 * check method and a driver-based launch. It extends the app module service contract, so the
 * actual behaviour comes from a module's implementation.
 */
package com.obraren.business.service.page;

import com.obraren.business.service.IAppModuleService;

/**
 * 公共页面服务
 */
public interface ICommonPageService extends IAppModuleService {

    /**
     * 检查能否通过 key 启动对应Activity
     */
    boolean checkLaunchARouterShellActivity(String key);
    void launchARouterShellActivity(String key);
    boolean doLaunch(String driver);

    /**
     * [公共页面]冥想页
     */
    void launchMeditationActivity();

    /**
     * [公共页面]防蹭网页面
     */
    void launchPreventRubNetActivity();

    /**
     * [公共页面]设置Activity
     */
    void launchSettingActivity();

    /**
     * 启动页面，app信息
     */
    void launchAppInfoActivity();

    /**
     * [公共页面]连接断开提醒页面
     */
    void launchDisconnectRemindActivity();

    /**
     * [公共页面]- 启动关于我们页面
     */
    void launchAboutUsActivity();

}
