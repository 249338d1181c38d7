// Stand-in for the maker's ad SDK: a WebChromeClient that hands file choosing to a callback.
package com.obraren.sceneadsdk.adcore.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class BaseWebChromeClient extends WebChromeClient {

    private final FileChooserCallback fileChooserCallback;

    public BaseWebChromeClient(FileChooserCallback callback) {
        this.fileChooserCallback = callback;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        if (fileChooserCallback != null) {
            fileChooserCallback.showFileChooserCallBack(filePathCallback);
            return true;
        }
        return false;
    }

    public interface FileChooserCallback {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback);
    }
}
