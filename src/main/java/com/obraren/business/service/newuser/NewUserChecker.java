/*
 * Reports whether the new-user process has finished by reading a stored boolean that defaults to
 * false.
 */
package com.obraren.business.service.newuser;

import com.obraren.app.AppPrefs;

import unnamed.SpUtil;

public class NewUserChecker {

    public static boolean isFinishNewUserProcess() {
        return SpUtil.getInstance().getPrefs().getBoolean(AppPrefs.getStringValue(""), false);
    }
}
