/*
 * Hosts a pull-to-refresh web view together with a loading view, an error view, banner and native
 * ad slots, and a reward float that is inflated only when first needed. Each load round begins in
 * startLoad. It resets the per-round flags, arms a 30-second timeout on a main-thread handler, and
 * either passes the URL and a JSON data bundle to WebViewHelper or loads the URL with HTTP
 * headers. The chrome client and the web view client share the loadFailed, pageLoaded, timedOut
 * and progressComplete flags, and use them to choose between the page, loading and error views and
 * to report timing statistics once per round. Event-bus subscriptions made in onFinishInflate
 * forward web messages into JavaScript and restart loading on a user change, and destroy releases
 * everything and unregisters.
 */
package com.obraren.business.web.component;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.adcore.ad.view.CommonConfirmDialog;
import com.obraren.sceneadsdk.adcore.ad.view.CommonErrorView;
import com.obraren.sceneadsdk.adcore.ad.view.CommonPageLoading;
import com.obraren.sceneadsdk.adcore.ad.view.CommonPullToRefreshWebView;
import com.obraren.sceneadsdk.adcore.ad.view.ObservableWebView;
import com.obraren.sceneadsdk.adcore.base.views.DayRewardExitTipDialog;
import com.obraren.sceneadsdk.adcore.base.views.DayRewardFloatView;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.utils.common.ViewUtils;
import com.obraren.sceneadsdk.adcore.web.BaseWebChromeClient;
import com.obraren.sceneadsdk.adcore.web.SceneSdkBaseWebInterface;
import com.obraren.sceneadsdk.adcore.web.WebPageListener;
import com.obraren.sceneadsdk.adcore.web.WebViewHelper;
import com.obraren.sceneadsdk.adcore.web.WebViewHost;
import com.obraren.sceneadsdk.base.beans.AdModuleExcitationBean;
import com.obraren.sceneadsdk.base.common.EventBusHelper;
import com.obraren.sceneadsdk.base.common.WebViewContainer;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.StatisticsTracker;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.CommonResult;
import unnamed.HeaderHelper;
import unnamed.StringItem;
import unnamed.StringPair;
import unnamed.WebMessageEvent;
import unnamed.OnRefreshListener;
import unnamed.RefreshLayout;

import wendu.dsbridge.DWebView;

/**
 * Implements WebViewContainer and WebViewHost so that a SceneSdkBaseWebInterface can drive it, and
 * FileChooserCallback so the chrome client's file requests pass through to a delegate.
 */
public class SceneSdkWebView extends RelativeLayout implements WebViewContainer, WebViewHost, BaseWebChromeClient.FileChooserCallback {

    /**
     * Taken from pullRefreshView in initWebView. It is null before inflation and after destroy,
     * which is why most methods check it first.
     */
    protected ObservableWebView webView;
    /**
     * 是否为debug模式
     */
    protected boolean debugMode;
    protected CommonPullToRefreshWebView pullRefreshView;
    protected CommonErrorView errorView;
    protected CommonPageLoading loadingView;
    /**
     * Looked up lazily by getNativeAdGroup on its first call and cached after that.
     */
    ViewGroup nativeAdGroup;

    /**
     * web页面地址
     */
    protected String url;

    /**
     * Created only by setWebInterface. While it is null, startLoad changes no views and loads
     * nothing, so initWebInterface or setWebInterface must run before the first load.
     */
    protected SceneSdkBaseWebInterface webInterface;

    private ViewGroup bannerContainer;

    /**
     * Optional observer that receives progress, title, URL-change and completion callbacks from
     * both web clients.
     */
    private WebPageListener pageListener;
    
    /**
     * 网络加载失败
     */
    protected boolean loadFailed = false;
    
    /**
     * 加载超时
     */
    protected boolean timedOut = false;
    
    /**
     * 页面加载完成
     */
    protected boolean pageLoaded = false;
    
    /**
     * 页面加载超时时间
     */
    protected final long timeoutMillis = 30000;
    
    /**
     * 超时
     */
    protected Handler handler;
    /**
     * 超时Runnable
     */
    protected Runnable timeoutRunnable;
    
    /**
     * Log打印用类名
     */
    protected final String simpleClassName;
    
    /**
     * When true, a user-change event whose what is 1 restarts the load through startLoad.
     */
    protected boolean reloadOnLogin;
    
    /**
     * When true, startLoad adds the common header and the SDK request header both to the JSON data
     * bundle and to the HTTP header map. Both load methods overwrite this value.
     */
    protected boolean includeHeaders = true;
    /**
     * 记录页面是否开启返回事件
     */
    private boolean backPressEnabled;
    /**
     * Delegate for file chooser requests. While it is null, those requests are silently dropped.
     */
    private BaseWebChromeClient.FileChooserCallback fileChooserCallback;

    /**
     * Chooses the load path in startLoad. True sends the URL and data through
     * WebViewHelper.loadUrlWithData, false uses a plain loadUrl. loadUrl sets it false and
     * loadUrlWithParams sets it true.
     */
    private boolean useJsBridge = true;

    /**
     * JSON object text whose top-level keys are merged into the data bundle. If the text fails to
     * parse, the exception is caught in startLoad, nothing is loaded that round, and only the
     * timeout later switches to the error view.
     */
    private String extraJson;
    
    /**
     * Makes the 100% handling in onProgressChanged run once per load round. It is reset by
     * startLoad, onPageStarted and shouldOverrideUrlLoading.
     */
    private boolean progressComplete = false;
    
    /**
     * Used when the view is built in code. Views, the web view and the timeout are set up in
     * onFinishInflate, which Android calls only after inflation from XML.
     */
    public SceneSdkWebView(Context context) {
        super(context);
        this.debugMode = SceneAdSdk.isDebug();
        this.simpleClassName = getClass().getSimpleName();
    }

    /**
     * Used by layout inflation. Child lookups wait for onFinishInflate, because children are not
     * attached yet at this point.
     */
    public SceneSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.debugMode = SceneAdSdk.isDebug();
        this.simpleClassName = getClass().getSimpleName();
    }

    /**
     * Registers with the event bus, then finds the child views and builds the web view, then
     * creates the timeout handler. This must all complete before startLoad can arm the timeout or
     * touch any view.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        EventBusHelper.register(this);
        initViews();
        initTimeoutHandling();
    }

    /**
     * 创建Handler和Runnable
     */
    private void initTimeoutHandling() {
        // The handler is bound to the main looper, so the timeout runnable changes views on the UI
        // thread.
        createHandler();
        createTimeoutTask();
    }
    
    /**
     * 创建Handler
     */
    private void createHandler() {
        handler = new Handler(Looper.getMainLooper());
    }
    
    /**
     * 初始化webView
     */
    protected void initViews() {
        // Tapping retry on the error view restarts the whole load through onRetryClick.
        errorView = findViewById(R.id.no_data_view);
        errorView.setRefreshClickListener(this::onRetryClick);

        loadingView = findViewById(R.id.page_loading);
        pullRefreshView = findViewById(R.id.share_order_webView);
        // Load-more is turned off for good. Pull-to-refresh also starts off and is turned on only
        // through enablePullToRefresh.
        pullRefreshView.setEnableLoadMore(false);
        
        enablePullToRefresh(false);
        bannerContainer = findViewById(R.id.fl_ad_container);
        // Must run after pullRefreshView is found, because the web view is that layout's
        // refreshable child.
        initWebView();
    }

    /**
     * 初始化webInterface
     */
    public void initWebInterface() {
        // Passing null makes this view the container that the web interface drives.
        setWebInterface(null);
    }

    /**
     * 创建webInterface并注入webview，容器为空时使用当前页面
     *
     * @param container 页面容器
     */
    public void setWebInterface(WebViewContainer container) {
        // Called before inflation or after destroy, this returns without creating an interface,
        // and later loads stay blocked.
        if (webView == null) {
            return;
        }
        if (container == null) {
            webInterface = new SceneSdkBaseWebInterface(getContext(), webView, this);
        } else {
            webInterface = new SceneSdkBaseWebInterface(getContext(), webView, container);
        }
        webView.setJavascriptInterface(webInterface);
    }
    
    /**
     * 初始化webview
     */
    protected void initWebView() {
        // The cast requires the refreshable view to be an ObservableWebView. startLoad also
        // assigns it to a DWebView, so it must satisfy both types.
        webView = (ObservableWebView) pullRefreshView.getRefreshableView();
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        WebViewHelper.setupWebView(getContext(), webView, debugMode);

        webView.setWebChromeClient(new BaseWebChromeClient(this) {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 本轮加载首次到达100%时才进行通知
                if (!progressComplete && newProgress >= 100) {
                    // The loaded listener and onRefreshComplete run before the timedOut check, so
                    // they fire even when the timeout has already shown the error view.
                    if (loadedListener != null) {
                        loadedListener.onLoaded();
                    }
                    onRefreshComplete();
                    // 超时任务已经执行，忽略这次完成
                    if (timedOut) {
                        // Clearing timedOut and returning leaves progressComplete false, so one
                        // late 100% after a timeout is ignored and a later one in the same round
                        // is handled normally.
                        timedOut = false;
                        return;
                    }
                    progressComplete = true;
                    // For example, if the network drops while progress is at 60, the else-if
                    // branch below sets loadFailed. When progress then reaches 100, the error view
                    // is shown and loadFailed is cleared so the next round starts clean.
                    if (!loadFailed) {
                        pageLoaded = true;
                        hideLoadingPage();
                        hideErrorView();
                        showWebView();
                        showRefreshView();
                    } else {
                        showErrorView();
                        hideLoadingPage();
                        hideWebView();
                        hideRefreshView();
                        loadFailed = false;
                    }
                    // Cancels the pending 30-second timeout so it cannot replace a finished page
                    // with the error view.
                    if (handler != null && timeoutRunnable != null) {
                        handler.removeCallbacks(timeoutRunnable);
                    }
                    if (pageListener != null) {
                        pageListener.onComplete();
                    }
                    // 统计打点
                    if (!statsReported) {
                        // Records the milliseconds since loadStartTime and the current URL.
                        // statsReported limits this to one report per round.
                        Map<String, Object> data = new HashMap<>();
                        data.put(AppPrefs.getStringValue(""), System.currentTimeMillis() - loadStartTime);
                        data.put(AppPrefs.getStringValue(""), view.getUrl());
                        StatisticsTracker.getInstance(getContext())
                                .track(AppPrefs.getStringValue(""), data);
                        statsReported = true;
                    }
                } else if (!Machine.isNetworkOK(getContext())) {
                    // Reached for progress below 100 or after completion was already handled.
                    // Being offline at that moment marks the round as failed.
                    loadFailed = true;
                }
                // Every progress value is forwarded, except when the timed-out branch returned
                // early above.
                if (pageListener != null) {
                    pageListener.onProgress(newProgress);
                }
            }
            
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (pageListener != null) {
                    pageListener.onReceivedTitle(title);
                }
            }
        });

        webView.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description,
                                                String failingUrl) {
                        super.onReceivedError(view, errorCode, description, failingUrl);
                        // Only below Android M does this legacy overload mark the load as failed.
                        // From M on, the request-based overload does it, and that overload can
                        // limit failure to the main frame.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            loadFailed = true;
                            
                            LogUtils.logi(simpleClassName, AppPrefs.getStringValue(""));
                        }
                        // reportLoadStats records only the first outcome of a round, so whichever
                        // of an error or onPageFinished comes first decides the reported success
                        // value.
                        reportLoadStats(view, false);
                    }
                    
                    // Cancelling the handler stops the load of the request whose certificate
                    // failed. No error view is shown for it here.
                    @Override
                    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
                                                   SslError sslError) {
                        // 证书校验失败时不继续加载
                        sslErrorHandler.cancel();
                    }
                    
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        //自定义Scheme处理
                        if (WebViewHelper.handleCustomUrl(getContext(), url)) {
                            return true;
                        }
                        // Links that are not custom schemes are loaded manually in this view, with
                        // a header carrying the current page URL. Returning true stops WebView
                        // from loading the URL a second time itself.
                        pageLoaded = false;
                        loadFailed = false;

                        Map<String, String> header = new HashMap<>();
                        header.put(AppPrefs.getStringValue(""), view.getUrl());
                        view.loadUrl(url, header);
                        SensorsDataAutoTrackHelper.loadUrl2(view, url, header);

                        // The statistics and completion flags are reset for the new page, but the
                        // timeout is not re-armed, because only startLoad arms it.
                        statsReported = false;
                        loadStatsReported = false;
                        progressComplete = false;
                        loadStartTime = System.currentTimeMillis();
                        if (pageListener != null) {
                            pageListener.onLoadUrl(url);
                        }
                        return true;
                    }
                    
                    @TargetApi(Build.VERSION_CODES.M)
                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request,
                                                WebResourceError error) {
                        super.onReceivedError(view, request, error);
                        // Errors on sub-resources do not mark the page as failed, but they still
                        // reach reportLoadStats and can record the round as unsuccessful.
                        if (request.isForMainFrame()) {
                            loadFailed = true;
                            LogUtils.logi(simpleClassName, AppPrefs.getStringValue(""));
                        }
                        reportLoadStats(view, false);
                    }
                    
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // onPageFinished also fires after errors. Because reportLoadStats reports
                        // only once, a round already recorded as failed stays failed.
                        reportLoadStats(view, true);
                    }
                    
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        // Resets the per-page flags but leaves timedOut set, so a timeout's
                        // one-time skip of 100% progress survives a page start.
                        loadFailed = false;
                        pageLoaded = false;
                        progressComplete = false;
                        LogUtils.logi(simpleClassName, AppPrefs.getStringValue(""));
                    }
                });

        // Downloads are never started directly. A confirmation dialog shows the host and a derived
        // file name, and only a confirm hands the URL to webInterface.downloadFile.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            CommonConfirmDialog dialog = new CommonConfirmDialog(getActivity());
            String name = "";
            if (url != null) {
                // The URL is split on a separator. The first non-empty segment that contains a
                // marker is cut just after the end of that marker's first occurrence, so a segment
                // aMb with marker M yields aM.
                String[] paths = url.split(AppPrefs.getStringValue(""));
                for (String path : paths) {
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }
                    if (path.contains(AppPrefs.getStringValue(""))) {
                        name = path.substring(0, path.indexOf(AppPrefs.getStringValue("")) + AppPrefs.getStringValue("").length());
                        break;
                    }
                }
            }
            // Fallback when the URL gives no name: the name is taken from Content-Disposition,
            // starting 9 characters after the start of the match and running to the end of the
            // header.
            if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(contentDisposition)) {
                int index = contentDisposition.indexOf(AppPrefs.getStringValue(""));
                if (index >= 0) {
                    index += 9;
                    name = contentDisposition.substring(index);
                }
            }
            // If decoding fails, the undecoded name is kept.
            try {
                name = URLDecoder.decode(name, AppPrefs.getStringValue(""));
            } catch (Exception e) {
            }
            String host = "";
            if (url != null) {
                host = Uri.parse(url).getHost();
            }


            dialog.setTitleText(AppPrefs.getStringValue(""));

            // The name is wrapped in fixed text only when it is non-empty. Otherwise an empty
            // string fills that slot in the format.
            dialog.setContentText(String.format(AppPrefs.getStringValue(""), host,
                    !TextUtils.isEmpty(name) ? (AppPrefs.getStringValue("") + name + AppPrefs.getStringValue("")) : ""));
            dialog.setConfirmText(AppPrefs.getStringValue(""));
            dialog.setCancelText(AppPrefs.getStringValue(""));
            // Copied into an effectively final local so the anonymous listener can capture it.
            String finalName = name;
            dialog.setOnConfirmListener(new CommonConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    try {
                        // Download failures are swallowed, and the dialog is dismissed in either
                        // case.
                        webInterface.downloadFile(finalName, url);
                    } catch (Exception e) {

                    }
                    dialog.dismiss();
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        });

        // Installs whatever scrollListener holds at this point. setScrollListener replaces it on
        // the web view later.
        webView.setOnScrollChangedListener(scrollListener);

        pullRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // A pull gesture goes through refreshPage, which does a full reload only after a
                // failure.
                if (webView != null) {
                    refreshPage();
                }
            }
        });
    }

    /**
     * 显示webview
     */
    protected void showWebView() {
        ViewUtils.show(webView);
    }

    /**
     * 隐藏webview
     */
    protected void hideWebView() {
        ViewUtils.hide(webView);
    }

    /**
     * 显示Error页面
     */
    protected void showErrorView() {
        ViewUtils.show(errorView);
    }

    /**
     * 隐藏Error页面
     */
    protected void hideErrorView() {
        ViewUtils.hide(errorView);
    }

    /**
     * 显示刷新状态
     */
    protected void showRefreshView() {
        ViewUtils.show(pullRefreshView);
    }

    /**
     * 隐藏刷新状态
     */
    protected void hideRefreshView() {
        ViewUtils.hide(pullRefreshView);
    }

    /**
     * 创建页面加载超时的runnable
     */
    protected void createTimeoutTask() {
        // Sets both flags, so that one late 100% progress is ignored (timedOut) and refreshPage
        // retries with a full startLoad instead of a JavaScript refresh (loadFailed).
        timeoutRunnable = () -> {
            timedOut = true;
            loadFailed = true;
            if (pullRefreshView != null) {
                pullRefreshView.onRefreshComplete();
            }
            hideWebView();
            hideLoadingPage();
            showErrorView();
        };
    }

    /**
     * 错误页点击事件的响应
     *
     * @param v 点击的view
     */
    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        // Retry runs a full load round, including a new timeout, and then reports the click to the
        // analytics helper.
        startLoad();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 页面加载结果打点，每轮加载只上报一次
     *
     * @param view    webview
     * @param success 是否加载成功
     */
    private void reportLoadStats(WebView view, boolean success) {
        // loadStatsReported is reset at the start of each round, so each round produces at most
        // one success or failure report.
        if (!loadStatsReported) {
            loadStatsReported = true;
            Map<String, Object> data = new HashMap<>();
            data.put(AppPrefs.getStringValue(""), System.currentTimeMillis() - loadStartTime);
            data.put(AppPrefs.getStringValue(""), view.getUrl());
            data.put(AppPrefs.getStringValue(""), success);
            StatisticsTracker.getInstance(getContext())
                    .track(AppPrefs.getStringValue(""), data);
        }
    }

    /**
     * 子类可提供的页面参数，默认返回null
     *
     * @return JSONObject
     */
    protected JSONObject createExtraParams() {
        return null;
    }
    
    /**
     * 页面reload
     */
    @Override
    public void reload() {
        // The container-level reload runs a full startLoad round rather than WebView.reload, so
        // flags, the timeout and the loading view are all reset.
        startLoad();
    }
    
    /**
     * 启动加载
     */
    protected void startLoad() {
        // These flags are reset even when the web view or interface is missing. Views change and a
        // load is issued only when both exist.
        timedOut = false;
        statsReported = false;
        loadStatsReported = false;
        progressComplete = false;
        loadStartTime = System.currentTimeMillis();
        if (webView != null && webInterface != null) {
            this.pageLoaded = false;
            this.loadFailed = false;
            
            // The loading view stays up, and the error and page views stay hidden, until 100%
            // progress or the timeout decides the outcome.
            showLoadingPage();
            onRefreshComplete();
            hideErrorView();
            hideWebView();
            
            // Removing the timeout before posting it keeps at most one timeout pending across
            // repeated loads.
            if (handler != null && timeoutRunnable != null) {
                handler.removeCallbacks(timeoutRunnable);
                handler.postDelayed(timeoutRunnable, timeoutMillis);
            }
            try {
                JSONObject commonData = new JSONObject();
                HashMap<String, String> headers = new HashMap<>();

                // The ad path is nested into the data bundle and also serialized as the value of
                // one HTTP header.
                if (adPath != null) {
                    JSONObject adPathInfo = new JSONObject();
                    adPathInfo.put(AppPrefs.getStringValue(""), adPath.getMainPath());
                    adPathInfo.put(AppPrefs.getStringValue(""), adPath.getSubPath());
                    commonData.put(AppPrefs.getStringValue(""), adPathInfo);

                    headers.put(AppPrefs.getStringValue(""), adPathInfo.toString());
                }

                if (includeHeaders) {
                    JSONObject commonHeader = HeaderHelper.getHeader(getContext());
                    commonData.put(AppPrefs.getStringValue(""), commonHeader);
                    headers.put(AppPrefs.getStringValue(""), commonHeader.toString());

                    commonData.put(AppPrefs.getStringValue(""), SceneAdSdk.getRequestHeader());
                    headers.put(AppPrefs.getStringValue(""), SceneAdSdk.getRequestHeader().toString());
                }

                // JSONObject.put replaces existing keys, so extra keys with the same names
                // override the ad path and header entries set above.
                if (extraJson != null && !TextUtils.isEmpty(extraJson)) {
                    JSONObject extraJson = new JSONObject(this.extraJson);
                    Iterator<String> keys = extraJson.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        commonData.put(key, extraJson.get(key));
                    }
                }


                if (useJsBridge) {
                    // On this path the headers map built above is not used. Only the JSON bundle
                    // reaches WebViewHelper.
                    WebViewHelper.loadUrlWithData(webView, url, commonData);
                } else {
                    String jsonData = commonData.toString();
                    // When the serialized bundle is empty or matches a fixed value, the URL loads
                    // without headers. Otherwise the header map goes with it.
                    if (TextUtils.isEmpty(jsonData) || jsonData.equals(AppPrefs.getStringValue(""))) {
                        DWebView browser = webView;
                        String url = this.url;
                        browser.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(browser, url);
                    } else {
                        DWebView browser = webView;
                        String url = this.url;
                        browser.loadUrl(url,
                                headers);
                        SensorsDataAutoTrackHelper.loadUrl2(browser, url,
                                headers);
                    }
                }
            } catch (Exception exc) {
            }
        }
        // The visit statistic is recorded whenever a URL is set, even when no load was issued
        // because the web view or interface was missing.
        if (url != null) {
            Map<String, Object> data = new HashMap<>();
            data.put(AppPrefs.getStringValue(""), url);
            StatisticsTracker.getInstance(getContext())
                    .track(AppPrefs.getStringValue(""), data);
        }
    }
    
    /**
     * 设置并加载URL
     *
     * @param url            页面地址
     * @param includeHeaders 是否附带公共请求头
     */
    public void loadUrl(String url, boolean includeHeaders) {
        // Selects the plain loadUrl path, where data travels only as HTTP headers.
        useJsBridge = false;
        this.url = url;
        this.includeHeaders = includeHeaders;
        startLoad();
    }

    /**
     * 页面加载完成回调
     */
    private LoadedListener loadedListener;

    private DayRewardFloatView rewardFloatView;

    /**
     * statsReported guards the progress-time report and loadStatsReported guards reportLoadStats.
     * startLoad and shouldOverrideUrlLoading reset both for each round.
     */
    private boolean statsReported = false;
    private boolean loadStatsReported = false;
    /**
     * Set at the start of each round. Both statistics compute their duration as the current time
     * minus this value.
     */
    private long loadStartTime;
    private RefreshCompleteListener refreshCompleteListener;

    private SceneAdPath adPath = null;

    /**
     * 刷新页面
     */
    public void refreshPage() {
        // After a failure this runs a full load round. Otherwise it calls a page-side JavaScript
        // function and leaves refreshing to the page.
        if (webView != null) {
            if (loadFailed) {
                startLoad();
            } else {
                WebViewHelper.callJs(webView, AppPrefs.getStringValue(""));
            }
        }
    }

    /**
     * Unlike reload, this calls WebView.reload directly: no flags are reset, no timeout is armed
     * and no loading view is shown.
     */
    public void reloadWebView() {
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * Selects the JS-bridge path, so the URL and the data bundle, including extraJson, go to
     * WebViewHelper.loadUrlWithData.
     */
    public void loadUrlWithParams(String url, String extraJson, boolean includeHeaders) {
        this.url = url;
        useJsBridge = true;
        this.includeHeaders = includeHeaders;
        this.extraJson = extraJson;
        startLoad();
    }

    /**
     * 设置广告位路径
     *
     * @param adPath 广告位地址信息
     */
    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }
    
    /**
     * 设置页面状态监听
     *
     * @param pageListener 页面状态监听
     */
    public void setWebListener(WebPageListener pageListener) {
        this.pageListener = pageListener;
    }
    
    /**
     * 供webview调用的文件上传回调
     *
     * @param callback 回调监听
     */
    public void setFileChooserCallback(BaseWebChromeClient.FileChooserCallback callback) {
        fileChooserCallback = callback;
    }
    
    /**
     * 添加网页完成刷新回调
     *
     * @param loadedListener
     */
    public void setLoadedListener(LoadedListener loadedListener) {
        this.loadedListener = loadedListener;
    }

    /**
     * set WebView RefreshComplete listener
     */
    public void setRefreshCompleteListener(RefreshCompleteListener refreshCompleteListener) {
        this.refreshCompleteListener = refreshCompleteListener;
    }
    
    private ObservableWebView.OnScrollChangedListener scrollListener;
    
    /**
     * 设置滚动监听器
     *
     * @param scrollListener 滚动监听器
     */
    public void setScrollListener(ObservableWebView.OnScrollChangedListener scrollListener) {
        // Also stored in the field, so initWebView picks it up if the web view has not been built
        // yet.
        this.scrollListener = scrollListener;
        if (webView != null) {
            webView.setOnScrollChangedListener(scrollListener);
        }
    }
    
    @Override
    public void close() {
        // Finishes the host only when the context is an Activity. Otherwise it does nothing.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
    
    @Override
    public void hideLoadingDialog() {
        // 这个页面不处理
    }
    
    @Override
    public void showLoadingDialog() {
        // 这个页面不处理
    }
    
    @Override
    public void showExitRewardView(AdModuleExcitationBean moduleExicitationBean) {
        // A null bean shows nothing. Otherwise a new exit-tip dialog is built on every call.
        if (moduleExicitationBean != null) {
            DayRewardExitTipDialog exitTipDialog
                    = new DayRewardExitTipDialog(getActivity());
            exitTipDialog.showDialog(moduleExicitationBean);
        }
    }
    
    @Override
    public void showRewardView(AdModuleExcitationBean moduleExicitationBean) {
        // A ViewStub can be inflated only once, so the inflated float view is cached and reused on
        // later calls.
        if (rewardFloatView == null) {
            ViewStub viewStub = findViewById(R.id.day_reward_container);
            rewardFloatView = (DayRewardFloatView) viewStub.inflate();
        }
        rewardFloatView.setAutoDismiss(false);
        rewardFloatView.showReward(moduleExicitationBean);
    }

    @Override
    public void updateTipStatus(int status) {
        // 空实现
    }

    @Override
    public void enableReloadWhenLogin(boolean reload) {
        this.reloadOnLogin = reload;
    }
    
    @Override
    public void enableOnBackPressed(boolean enabled) {
        this.backPressEnabled = enabled;
    }
    
    /**
     * 添加JSInterface
     *
     * @param jsInterface jsInterface
     */
    public void addJsInterface(Object jsInterface) {
        // Requires an existing web view, so it must be called between inflation and destroy.
        webView.addJavascriptInterface(jsInterface);
    }
    
    /**
     * 页面是否能返回
     *
     * @return 返回标记
     */
    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    /**
     * 页面返回上一级
     */
    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }
    
    /**
     * 销毁资源
     */
    public void destroy() {
        // Releases the views, the interface and the listeners, then drops all pending handler
        // work. This includes any armed timeout, which would otherwise touch views that are now
        // null.
        if (pullRefreshView != null) {
            pullRefreshView.onRefreshComplete();
            pullRefreshView.clearAnimation();
            pullRefreshView = null;
        }
        if (webView != null) {
            WebViewHelper.destroyWebView(webView);
            webView = null;
        }
        if (webInterface != null) {
            webInterface.destroy();
            webInterface = null;
        }
        if (loadingView != null) {
            loadingView.clearAnimation();
            loadingView = null;
        }
        if (errorView != null) {
            errorView.setRefreshClickListener(null);
            errorView = null;
        }
        if (pageListener != null) {
            pageListener = null;
        }
        
        setLoadedListener(null);
        setFileChooserCallback(null);
        
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        timeoutRunnable = null;
        EventBusHelper.unregister(this);
    }
    
    public String getUrl() {
        return url;
    }
    
    @Override
    public boolean onBackPress() {
        // When enabled, back is handed to the page through JavaScript, and the true return tells
        // the caller the press was consumed.
        if (backPressEnabled) {
            WebViewHelper.callJs(webView, AppPrefs.getStringValue(""));
        }
        return backPressEnabled;
    }

    @Override
    public void setActionButtons(String jsonString) {
    }
    
    @Override
    public void showLoadingPage() {
        ViewUtils.show(loadingView);
    }
    
    @Override
    public void hideLoadingPage() {
        ViewUtils.hide(loadingView);
    }
    
    @Override
    public void onRefreshComplete() {
        // Also notifies refreshCompleteListener. It runs at the start of each load and when
        // progress reaches 100%.
        if (pullRefreshView != null) {
            pullRefreshView.onRefreshComplete();
        }
        if (refreshCompleteListener != null) {
            refreshCompleteListener.onComplete();
        }
    }
    
    @Override
    public Activity getActivity() {
        // Returns null for non-Activity contexts, and close, the download dialog and the exit
        // dialog all receive that value.
        Context context = getContext();
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }
    
    @Override
    public void onPause() {
        // Tells the page it is paused through JavaScript, unless enableOnResumeOnPause turned this
        // off.
        if (resumeOnPauseEnabled) {
            WebViewHelper.callJs(webView, AppPrefs.getStringValue(""));
        }
    }
    
    @Override
    public void onResume() {
        // Sends page event 0 tagged with this interface's unique flag, then notifies the page
        // through JavaScript when enabled.
        if (webInterface != null) {
            WebViewHelper.sendPageEvent(0,
                    webInterface.getUniqueFlag());
        }
        if (resumeOnPauseEnabled) {
            WebViewHelper.callJs(webView, AppPrefs.getStringValue(""));
        }
    }

    /**
     * Read by onPause and onResume. It defaults to true, so page callbacks are sent unless they
     * are turned off.
     */
    protected boolean resumeOnPauseEnabled = true;

    @Override
    public void enableOnResumeOnPause(boolean resumeOnBackPage) {
        this.resumeOnPauseEnabled = resumeOnBackPage;
    }
    
    @Override
    public void pullToRefresh() {
        if (pullRefreshView != null) {
            pullRefreshView.autoRefresh();
        }
    }
    
    @Override
    public void enablePullToRefresh(boolean enable) {
        if (pullRefreshView != null) {
            pullRefreshView.setEnableRefresh(enable);
        }
        
    }
    
    @Override
    public ViewGroup getNativeAdGroup() {
        // Looked up on the first call and cached. It stays null if the layout has no view with
        // that id.
        if (nativeAdGroup == null) {
            nativeAdGroup = (ViewGroup) findViewById(R.id.native_ad_group);
        }
        return nativeAdGroup;
    }
    
    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }
    
    public WebView getWebView() {
        return webView;
    }
    
    /**
     * 文件选择回调（单个Uri）
     *
     * @param uploadMsgs      回调方法
     * @param acceptTypes     文件类型
     */
    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsgs, String acceptTypes) {
        // Forwards to the delegate set by setFileChooserCallback. Nothing answers the callback
        // when no delegate is set.
        if (fileChooserCallback != null) {
            fileChooserCallback.openFileChooserCallBack(uploadMsgs, acceptTypes);
        }
    }
    
    /**
     * 文件选择回调（Uri数组）
     *
     * @param filePathCallback uri数组回调监听
     */
    @Override
    public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback) {
        if (fileChooserCallback != null) {
            fileChooserCallback.showFileChooserCallBack(filePathCallback);
        }
    }
    
    /**
     * 页面唯一标识通知，判断当前页面是否接收消息
     *
     * @param msg 通知事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebNotifyEvent(CommonResult msg) {
        // For what 0 with data present, this view becomes current only if the data equals its
        // interface's unique flag. With no interface or no data, it counts as current.
        if (msg != null && webView != null && msg.getWhat() == 0) {
            String flag;
            if (webInterface != null && msg.getData() != null) {
                flag = webInterface.getUniqueFlag();
                isCurrentFlag = flag.equals(msg.getData());
            } else {
                isCurrentFlag = true;
                flag = "";
            }
            LogUtils.logi(simpleClassName, AppPrefs.getStringValue("") + flag + AppPrefs.getStringValue("") + isCurrentFlag);
        }
    }

    /**
     * 用户信息变更的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserIdChangeEvent(StringItem event) {
        if (event != null) {
            // A user-change event with what 1 restarts loading only when reloadOnLogin is enabled
            // and the web view still exists.
            if (webView != null && event.getWhat() == 1) {
                if (reloadOnLogin) {
                    startLoad();
                }
            }
        }
    }

    /**
     * Defaults to true, so messages are forwarded before any notify event arrives.
     * onWebNotifyEvent updates it.
     */
    private boolean isCurrentFlag = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebMessageEvent(WebMessageEvent msg) {
        // Messages are dropped while another page holds the current flag.
        if (!isCurrentFlag) {
            return;
        }
        if (msg != null && webView != null && msg.getWhat() == 0) {
            StringPair eventData = msg.getData();
            LogUtils.logi(simpleClassName, AppPrefs.getStringValue("") + eventData.getSecond());
            // Passes the pair's first and second values into a JavaScript call that
            // WebViewHelper.buildJsCall builds around a fixed function name.
            WebViewHelper.callJs(webView, WebViewHelper.buildJsCall(AppPrefs.getStringValue(""), eventData.getFirst(), eventData.getSecond()));
        }
    }
    
    /**
     * 自定义事件回调
     */
    public interface LoadedListener {
        /**
         * Called whenever progress first reaches 100% in a round, including after a timeout.
         */
        void onLoaded();
    }

    /**
     * Called from onRefreshComplete, after the pull-to-refresh animation is stopped.
     */
    public interface RefreshCompleteListener {
        void onComplete();
    }

}
