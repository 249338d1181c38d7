// Stand-in for the maker's content SDK: its Baidu module, which hands out the application context.
package com.obraren.content.module;

import android.content.Context;

public interface IBaiduModule {
    Context getApplicationContent();
}
