/*
 * Marker interface that adds nothing beyond the inherited init method.
 */
package com.obraren.business.service;

public interface IFragmentService extends IAppModuleService {
}
