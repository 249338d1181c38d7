/*
 * Wraps the activity_launch_ad layout so its StartupView can be reached as a typed field. inflate
 * adds the layout's views straight into the given parent and then binds the parent itself, so the
 * parent becomes the binding's root. bind finds the StartupView by id and fails with a
 * NullPointerException naming the missing resource.
 */
package com.obraren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obraren.app.AppPrefs;
import com.obraren.app.R;
import com.obraren.wifipro.module.launch.widgets.StartupView;

public final class ActivityLaunchAdBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final StartupView startupview;

    private ActivityLaunchAdBinding(@NonNull View rootView,
            @NonNull StartupView startupview) {
        this.rootView = rootView;
        this.startupview = startupview;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLaunchAdBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected up front, because the layout is attached to it and it doubles
        // as the root.
        if (parent == null) {
            throw new NullPointerException(AppPrefs.getStringValue(""));
        }
        // The two-argument inflate attaches the layout's views to parent, so bind looks up the
        // child in parent rather than in a separate inflated view.
        inflater.inflate(R.layout.activity_launch_ad, parent);
        return bind(parent);
    }

    @NonNull
    public static ActivityLaunchAdBinding bind(@NonNull View rootView) {
        String missingId;
        // CHECKSTYLE:OFF
        StartupView startupview = (StartupView) rootView.findViewById(R.id.startupview);
        if (startupview == null) {
            // The exception message is the AppPrefs text followed by the full resource name of the
            // id that was not found.
            missingId = AppPrefs.getStringValue("").concat(rootView.getResources().getResourceName(R.id.startupview));
        } else {
            return new ActivityLaunchAdBinding(rootView, startupview);
        }
        // CHECKSTYLE:ON
        throw new NullPointerException(missingId);
    }
}
