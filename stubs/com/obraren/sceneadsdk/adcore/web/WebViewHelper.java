// Stand-in for the maker's ad SDK: WebView settings, JS calls, custom schemes and page events for its web pages.
package com.obraren.sceneadsdk.adcore.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.CommonResult;

public class WebViewHelper {

    public static void setupWebView(Context context, WebView webView, boolean debug) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        WebView.setWebContentsDebuggingEnabled(debug);
    }

    /**
     * 非 http(s) 地址交给系统打开
     */
    public static boolean handleCustomUrl(Context context, String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
        return true;
    }

    /**
     * 加载页面，页面数据在加载完成后交给页面
     */
    public static void loadUrlWithData(WebView webView, String url, JSONObject data) {
        webView.loadUrl(url);
        webView.setTag(data);
    }

    public static void callJs(WebView webView, String js) {
        if (webView != null && !TextUtils.isEmpty(js)) {
            webView.evaluateJavascript(js, null);
        }
    }

    public static String buildJsCall(String function, Object... args) {
        StringBuilder builder = new StringBuilder("javascript:").append(function).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(JSONObject.quote(String.valueOf(args[i])));
        }
        return builder.append(')').toString();
    }

    public static void destroyWebView(WebView webView) {
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }

    /**
     * 通知页面事件（what 与页面唯一标识）
     */
    public static void sendPageEvent(int what, String flag) {
        EventBus.getDefault().post(new CommonResult(what, flag));
    }
}
