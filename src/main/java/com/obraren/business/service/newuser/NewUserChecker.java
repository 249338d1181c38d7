package com.obraren.business.service.newuser;

import com.obraren.app.StringDecryptor;

import unnamed.SpUtil;

public class NewUserChecker {

    public static boolean isFinishNewUserProcess() {
        return SpUtil.getInstance().getPrefs().getBoolean(StringDecryptor.decrypt(""), false);
    }
}
