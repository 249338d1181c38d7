// Stand-in for the maker's ad SDK: base of the objects a web page calls, holding the context, the WebView and its container.
package com.obraren.sceneadsdk.base.common;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class BaseWebInterface {

    protected Context mContext;
    protected WeakReference<WebView> webViewReference;
    protected WeakReference<WebViewContainer> containerReference;

    public BaseWebInterface(Context context, WebView webView, WebViewContainer container) {
        this.mContext = context;
        this.webViewReference = new WeakReference<>(webView);
        this.containerReference = new WeakReference<>(container);
    }

    public void destroy() {
        webViewReference.clear();
        containerReference.clear();
    }
}
