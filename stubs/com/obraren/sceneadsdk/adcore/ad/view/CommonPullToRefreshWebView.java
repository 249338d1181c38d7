// Stand-in for the maker's ad SDK: a pull-to-refresh frame holding an ObservableWebView; refresh runs the listener.
package com.obraren.sceneadsdk.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.OnRefreshListener;
import unnamed.RefreshLayout;

public class CommonPullToRefreshWebView extends FrameLayout implements RefreshLayout {

    private final ObservableWebView webView;
    private OnRefreshListener onRefreshListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;

    public CommonPullToRefreshWebView(Context context) {
        this(context, null);
    }

    public CommonPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new ObservableWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ObservableWebView getRefreshableView() {
        return webView;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void autoRefresh() {
        if (enableRefresh && onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    /** The refresh is over; this stand-in keeps no refreshing state. */
    public void onRefreshComplete() {
    }
}
