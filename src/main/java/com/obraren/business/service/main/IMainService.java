/*
 * Module service interface declaring no members beyond init.
 */
package com.obraren.business.service.main;

import com.obraren.business.service.IAppModuleService;

public interface IMainService extends IAppModuleService {
}
