package com.obraren.main.tab;

/**
 * 原生 Tab 的 id（与 MainTabBean.id 比较）
 */
public enum TabId {
    IDIOM_ANSWER;

    public int getId() {
        return ordinal();
    }
}
