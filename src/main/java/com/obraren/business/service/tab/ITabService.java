/*
 * Module service for bottom tabs: it handles tab clicks by name and returns a map of
 * TabTransferInfoBean lock entries keyed by string.
 */
package com.obraren.business.service.tab;

import com.obraren.business.service.IAppModuleService;

import java.util.Map;

/**
 * 底部 Tab 服务：点击、受控（锁定）Tab
 */
public interface ITabService extends IAppModuleService {

    void runnableWhenControlTab(String controlTabName, String clickTabName);

    void clickTab(String tabName);

    Map<String, TabTransferInfoBean> getControls();
}
