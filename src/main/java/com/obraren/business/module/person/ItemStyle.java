package com.obraren.business.module.person;

/**
 * 设置列表项的样式
 */
public enum ItemStyle {
    /** 空白分隔 */
    PLACEHOLDER,
    /** 右侧箭头 */
    ARROW,
    /** 右侧开关 */
    SWITCH,
    /** 右侧文字 */
    ONLY_TEXT
}
