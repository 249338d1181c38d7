/*
 * Wraps the activity_launch layout, whose root must be a ConstraintLayout, and exposes its
 * StartupView as a typed field. The inflate methods create the view tree and may attach it to a
 * parent. Both end in bind, which finds the StartupView by id and throws a NullPointerException
 * naming the missing id if it is absent.
 */
package com.obraren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.app.AppPrefs;
import com.obraren.app.R;
import com.obraren.wifipro.module.launch.widgets.StartupView;

public final class ActivityLaunchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final StartupView startupview;

    private ActivityLaunchBinding(@NonNull ConstraintLayout rootView,
            @NonNull StartupView startupview) {
        this.rootView = rootView;
        this.startupview = startupview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that parent only supplies layout params; attaching happens
        // separately below. If attachToParent is true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.activity_launch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLaunchBinding bind(@NonNull View rootView) {
        String missingId;
        // CHECKSTYLE:OFF
        StartupView startupview = (StartupView) rootView.findViewById(R.id.startupview);
        // The message is the AppPrefs text joined with the full resource name of startupview.
        if (startupview == null) {
            missingId = AppPrefs.getStringValue("").concat(rootView.getResources().getResourceName(R.id.startupview));
        } else {
            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new ActivityLaunchBinding((ConstraintLayout) rootView, startupview);
        }
        // CHECKSTYLE:ON
        throw new NullPointerException(missingId);
    }
}
