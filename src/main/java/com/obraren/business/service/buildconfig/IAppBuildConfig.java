/*
 * Module service that also supplies two ad position strings, one per flow variant.
 */
package com.obraren.business.service.buildconfig;

import com.obraren.business.service.IAppModuleService;

public interface IAppBuildConfig extends IAppModuleService {

    String SPEED_UP_OLD_FLOW_AD_POSITION();

    String SPEED_UP_NEW_FLOW_AD_POSITION();
}
