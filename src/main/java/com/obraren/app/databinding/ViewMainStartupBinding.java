/*
 * Wraps the view_main_startup layout, whose root is a RelativeLayout. It exposes two typed
 * children: the ad_container FrameLayout and the pb_loading WiFiProgressBar. The inflate overloads
 * build the tree, optionally attach it, and delegate to bind. bind looks the children up in order
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.obraren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.app.AppPrefs;
import com.obraren.app.R;
import com.obraren.wifipro.module.launch.widgets.WiFiProgressBar;

public final class ViewMainStartupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final WiFiProgressBar pbLoading;

    private ViewMainStartupBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout adContainer, @NonNull WiFiProgressBar pbLoading) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.pbLoading = pbLoading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMainStartupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMainStartupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.view_main_startup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMainStartupBinding bind(@NonNull View rootView) {
        String missingId;
        // CHECKSTYLE:OFF
        FrameLayout adContainer = (FrameLayout) rootView.findViewById(R.id.ad_container);
        // ad_container is checked first. If it is missing, pb_loading is never looked up, and the
        // message names only ad_container.
        if (adContainer == null) {
            missingId = AppPrefs.getStringValue("").concat(rootView.getResources().getResourceName(R.id.ad_container));
        } else {

            // This lookup runs only after ad_container was found. If both views are absent, the
            // error still reports ad_container.
            WiFiProgressBar pbLoading = (WiFiProgressBar) rootView.findViewById(R.id.pb_loading);
            if (pbLoading == null) {
                missingId = AppPrefs.getStringValue("").concat(rootView.getResources().getResourceName(R.id.pb_loading));
            } else {
                // Construction happens only once both children are found; the root must be a
                // RelativeLayout, or the cast throws.
                return new ViewMainStartupBinding((RelativeLayout) rootView, adContainer, pbLoading);
            }
        }
        // CHECKSTYLE:ON
        throw new NullPointerException(missingId);
    }
}
