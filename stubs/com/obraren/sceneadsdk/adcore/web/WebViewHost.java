// Stand-in for the maker's ad SDK: page lifecycle calls a web view holder takes from its page.
package com.obraren.sceneadsdk.adcore.web;

public interface WebViewHost {
    boolean onBackPress();

    void onPause();

    void onResume();
}
