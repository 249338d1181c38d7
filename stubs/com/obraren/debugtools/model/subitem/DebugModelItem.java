// Stand-in for the maker's debug-panel library: one row of a model, holding the app's setting callbacks.
package com.obraren.debugtools.model.subitem;

import android.app.Activity;

public abstract class DebugModelItem<T> {
    protected final T setting;
    protected Runnable onUpdate;

    protected DebugModelItem(T setting) {
        this.setting = setting;
    }

    public abstract String title();

    /** The value shown under the title. */
    public abstract String value();

    /** Runs the item when its row is tapped. */
    public abstract void onClick(Activity activity);

    public void setOnUpdate(Runnable onUpdate) {
        this.onUpdate = onUpdate;
    }
}
