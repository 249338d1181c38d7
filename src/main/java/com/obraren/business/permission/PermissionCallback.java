/*
 * Receives the stages of a guided permission request from requestWithGuide: already granted,
 * paused, about to be requested, and final result lists.
 */
package com.obraren.business.permission;

import java.util.List;

/**
 * 权限回调
 */
public interface PermissionCallback {
    void onResult(boolean success, List<String> grantedList, List<String> deniedList,
                  List<String> permanentDeniedList);

    void onGranted(List<String> allPermissionGrantedList);

    void onSpecialGranted(List<String> allPermissionGrantedList);

    void onRequest(List<String> permissionList);
}
