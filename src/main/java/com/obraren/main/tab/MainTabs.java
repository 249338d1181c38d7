/*
 * Five home tabs. Each one's descriptor string is read from AppPrefs once, when the enum class is
 * first initialized, and getDesc returns it unchanged.
 */
package com.obraren.main.tab;

import com.obraren.app.AppPrefs;

/**
 * 首页 Tab：描述是 Tab 地址里标识该 Tab 的片段
 */
public enum MainTabs {
    WIRE_HOUSE_TAB(AppPrefs.getStringValue("")),
    HOT_SPOT_TAB(AppPrefs.getStringValue("")),
    SECOND_LINK_TAB(AppPrefs.getStringValue("")),
    TOOL_TAB(AppPrefs.getStringValue("")),
    WHEEL_PAN(AppPrefs.getStringValue(""));

    private final String desc;

    MainTabs(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
