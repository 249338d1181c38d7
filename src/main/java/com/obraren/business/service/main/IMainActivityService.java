/*
 * Module service interface for main-activity work, created and looked up through AppModuleService
 * like the others.
 */
package com.obraren.business.service.main;

import android.app.Activity;

import com.obraren.business.service.IAppModuleService;

public interface IMainActivityService extends IAppModuleService {



    void showPop(Activity activity);


    void onResume(Activity activity);

    void onPause();

    /**
     * 初始化主页面
     * @param activity context
     */
    void initMainPage(Activity activity);


}
