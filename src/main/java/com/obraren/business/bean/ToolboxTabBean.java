/*
 * Plain holder for one toolbox tab, filled by fastjson using the JSONField names, with every value
 * kept as a String.
 */
package com.obraren.business.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.app.AppPrefs;

public class ToolboxTabBean {

    @JSONField(name = "tabName")
    public String tabName;

    @JSONField(name = "tabType")
    public String tabType;

    @JSONField(name = "tabUrl")
    public String tabUrl;

    @JSONField(name = "tabIconPick")
    public String tabIconPick;

    @JSONField(name = "tabIconNoPick")
    public String tabIconNoPick;

    @Override
    public String toString() {
        // Labels come from AppPrefs on each call, and a null field prints as the text null.
        return AppPrefs.getStringValue("") + tabName + "" +
        AppPrefs.getStringValue("") + tabType + "" +
        AppPrefs.getStringValue("") + tabUrl + "" +
        AppPrefs.getStringValue("") + tabIconPick + "" +
        AppPrefs.getStringValue("") + tabIconNoPick + "";
    }
}
