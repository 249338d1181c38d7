package com.obraren.business.service.web;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.obraren.business.service.IAppModuleService;
import com.obraren.business.web.inter.WebCallback;

/**
 * web服务
 */
public interface IWebService extends IAppModuleService {

    /**
     * 获取业务模块的webObserve对象，由业务模块具体实现
     */
    Runnable getWebObserveRunnable(@NonNull LifecycleOwner lifecycleOwner, WebCallback webCallback);
}
