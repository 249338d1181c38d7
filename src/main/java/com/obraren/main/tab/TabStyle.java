/*
 * Two tab types whose type strings are read from AppPrefs once, at enum initialization, and
 * returned by getType.
 */
package com.obraren.main.tab;

import com.obraren.app.AppPrefs;

/**
 * Tab 类型（与 MainTabBean.type 比较）
 */
public enum TabStyle {
    WEB(AppPrefs.getStringValue("")),
    DEFAULT(AppPrefs.getStringValue(""));

    private final String type;

    TabStyle(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
