/*
 * Holds bottom-tab name keys and two home-page flags as string constants. Each value is read from
 * AppPrefs once, when the interface is first initialised, and stays fixed after that.
 */
package com.obraren.business.service.tab;

import com.obraren.app.AppPrefs;

/**
 * 首页 底部tab 常量
 */
public interface ITabConstants {


    /**
     * 底部tab Type
     */
    interface TabName {
        String First_29030 = AppPrefs.getStringValue("");
        String First_29021 = AppPrefs.getStringValue("");
        String Lottery_29030 = AppPrefs.getStringValue("");
    }


    String LOADING_RED_PACK_29030 = AppPrefs.getStringValue("");
    String IS_AUTHORIZATION_LEAVE_29030 = AppPrefs.getStringValue("");
}
