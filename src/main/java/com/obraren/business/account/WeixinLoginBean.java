/*
 * Holds one WeChat login record, filled from platform user info and stored by AccountManager as
 * fastjson text. @Keep stops code shrinking from removing or renaming the class, so its public
 * field names stay usable as JSON keys.
 */
package com.obraren.business.account;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.app.AppPrefs;

@Keep
public class WeixinLoginBean {
    public String expiration;// 过期时间
    public String uid;
    /**
     * fastjson reads and writes this field under the key "token", not under its field name.
     */
    @JSONField(name = "token")
    public String serveAccessToken;//服务器AccessToken

    public String openid;
    public String accessToken;

    public String name;

    public String iconUrl;

    public String gender;
    public String city;
    public String prvinice;
    public String country;

    public String refreshToken;

    @Override
    public String toString() {
        // Joins all eleven fields, each behind an AppPrefs text. Fields that were never set appear
        // as "null".
        return AppPrefs.getStringValue("") + openid + "" + AppPrefs.getStringValue("") + uid + "" + AppPrefs.getStringValue("") + accessToken + "" + AppPrefs.getStringValue("") + refreshToken + "" + AppPrefs.getStringValue("") + expiration + "" + AppPrefs.getStringValue("") + name + "" + AppPrefs.getStringValue("") + gender + "" +
                AppPrefs.getStringValue("") + iconUrl + "" + AppPrefs.getStringValue("") + city + "" + AppPrefs.getStringValue("") + prvinice + "" + AppPrefs.getStringValue("") + country + "" + AppPrefs.getStringValue("") + serveAccessToken + "";
    }
}
