// Stand-in for the maker's content SDK text-size setting.
package com.obraren.content.info;

public enum InfoTextSize {
    SMALL(14), NORMAL(16), LARGE(18);

    public final int sp;

    InfoTextSize(int sp) {
        this.sp = sp;
    }
}
