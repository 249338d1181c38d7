/*
 * Holds one settings row: its title, an optional drawable id (0 for none) and the ItemStyle that
 * chooses how the adapter draws it.
 */
package com.obraren.business.module.person;

import androidx.annotation.DrawableRes;

public class CommonCenterItem {

    @DrawableRes
    private int iconRes;

    private String title;
    private final ItemStyle style;

    public CommonCenterItem(String title, ItemStyle style) {
        this.title = title;
        this.style = style;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public ItemStyle getStyle() {
        return style;
    }

    public CommonCenterItem(String title, int iconRes, ItemStyle style) {
        this.title = title;
        this.iconRes = iconRes;
        this.style = style;
    }

    /**
     * Leaves the title null and the icon 0; the adapter's placeholder branch returns before
     * reading either.
     */
    public CommonCenterItem(ItemStyle style) {
        this.style = style;
    }
}
