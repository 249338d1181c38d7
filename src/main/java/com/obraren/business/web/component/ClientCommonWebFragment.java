package com.obraren.business.web.component;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obraren.app.AppPrefs;

/**
 * 网页 Tab：打开参数里的地址
 */
public class ClientCommonWebFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        String url = getArguments() == null ? null : getArguments().getString(AppPrefs.getStringValue(""));
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }
}
