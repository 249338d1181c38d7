/*
 * Base interface whose one init method hands a module service the Application.
 */
package com.obraren.business.service;

import android.app.Application;

/**
 * 应用模块服务：AppModuleService.init 时创建并 init
 */
public interface IAppModuleService {

    void init(Application application);
}
