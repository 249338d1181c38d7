// Stand-in for the maker's ad SDK: listener of a web page's load.
package com.obraren.sceneadsdk.adcore.web;

public interface WebPageListener {
    void onComplete();

    void onProgress(int progress);

    void onReceivedTitle(String title);

    void onLoadUrl(String url);
}
