// Stand-in for the maker's content SDK: its base module, which hands out the application context.
package com.obraren.content.module;

import android.content.Context;

public interface IContentBaseModule {
    Context getApplicationContent();
}
