/*
 * Holds one grouping entry that fastjson fills from its code, configData and desc fields. @Keep
 * preserves it for reflection. getAbValue stays null until parseAbValue has pulled one string out
 * of the configData JSON.
 */
package com.obraren.business.module.ab;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.app.AppPrefs;

@Keep
public class GroupingInfoBean {
    @JSONField(name = "code")
    public int mCode;

    @JSONField(name = "configData")
    public String mConfigData;

    @JSONField(name = "desc")
    public String mDesc;

    private String mAbValue;

    public String getAbValue() {
        return mAbValue;
    }

    public void parseAbValue() {
        JSONObject jsonObject = JSON.parseObject(mConfigData);
        mAbValue = jsonObject.getString(AppPrefs.getStringValue(""));
    }

    @Override
    public String toString() {
        return AppPrefs.getStringValue("") + mDesc + AppPrefs.getStringValue("")
                + mCode + AppPrefs.getStringValue("") + mAbValue;
    }
}
