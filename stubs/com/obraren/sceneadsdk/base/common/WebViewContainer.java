// Stand-in for the maker's ad SDK: what a web page's JS interface asks of the view that holds the page.
package com.obraren.sceneadsdk.base.common;

import android.app.Activity;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.base.beans.AdModuleExcitationBean;

public interface WebViewContainer {
    void reload();

    void close();

    void hideLoadingDialog();

    void showLoadingDialog();

    void showExitRewardView(AdModuleExcitationBean bean);

    void showRewardView(AdModuleExcitationBean bean);

    void updateTipStatus(int status);

    void enableReloadWhenLogin(boolean reload);

    void enableOnBackPressed(boolean enabled);

    void setActionButtons(String jsonString);

    void showLoadingPage();

    void hideLoadingPage();

    void onRefreshComplete();

    Activity getActivity();

    void enableOnResumeOnPause(boolean enabled);

    void pullToRefresh();

    void enablePullToRefresh(boolean enable);

    ViewGroup getNativeAdGroup();

    ViewGroup getBannerContainer();
}
