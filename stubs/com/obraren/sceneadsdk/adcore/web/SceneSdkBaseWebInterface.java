// Stand-in for the maker's ad SDK: the object a web page calls; has a unique flag and downloads files through DownloadManager.
package com.obraren.sceneadsdk.adcore.web;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;

import com.obraren.sceneadsdk.base.common.BaseWebInterface;
import com.obraren.sceneadsdk.base.common.WebViewContainer;

import java.util.UUID;

public class SceneSdkBaseWebInterface extends BaseWebInterface {

    private final String uniqueFlag = UUID.randomUUID().toString();

    public SceneSdkBaseWebInterface(Context context, WebView webView, WebViewContainer container) {
        super(context, webView, container);
    }

    public String getUniqueFlag() {
        return uniqueFlag;
    }

    public void downloadFile(String name, String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(name);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
        DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager != null) {
            manager.enqueue(request);
        }
    }
}
