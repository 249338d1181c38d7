// Stand-in for the maker's debug-panel library: one choice of a change item.
package com.obraren.debugtools.model.subitem;

public abstract class ExpandItem<T> {
    public abstract String showTitle();

    public abstract T data();
}
