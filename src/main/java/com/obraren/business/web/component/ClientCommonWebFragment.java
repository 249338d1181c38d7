/*
 * Fragment whose whole view is a SceneSdkWebView, inflated as the layout root and set up in
 * onCreateView. It forwards onResume and onPause to the web view and destroys it together with the
 * view. The URL comes from the arguments Bundle under a key read from AppPrefs.
 */
package com.obraren.business.web.component;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obraren.app.AppPrefs;
import com.obraren.main.R;

/**
 * 网页 Tab：用 SceneSdkWebView 打开参数里的地址（附带公共请求头）
 */
public class ClientCommonWebFragment extends Fragment {

    private SceneSdkWebView webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires the root of fragment_client_common_web to be a SceneSdkWebView.
        webView = (SceneSdkWebView) inflater.inflate(R.layout.fragment_client_common_web, container, false);
        webView.initWebInterface();
        // Missing arguments or a missing entry leave the page unloaded, but the view is still
        // returned.
        String url = getArguments() == null ? null : getArguments().getString(AppPrefs.getStringValue(""));
        if (url != null) {
            webView.loadUrl(url, true);
        }
        return webView;
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webView.destroy();
        // Cleared after destroy so the dead view is not reused; onCreateView builds a fresh one if
        // the view is created again.
        webView = null;
    }
}
