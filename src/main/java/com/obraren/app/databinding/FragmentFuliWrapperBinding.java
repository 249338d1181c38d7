/*
 * Wraps the fragment_fuli_wrapper layout, whose root is a FrameLayout. The root is exposed twice:
 * as getRoot() and as flContent, which refer to the same view object. The only child looked up by
 * id is fuli_fr_container. bind throws a NullPointerException naming that id when it is missing.
 * The inflate overloads create the tree, optionally attach it, and delegate to bind.
 */
package com.obraren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.app.AppPrefs;
import com.obraren.app.R;

public final class FragmentFuliWrapperBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final FrameLayout fuliFrContainer;

    private FragmentFuliWrapperBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flContent, @NonNull FrameLayout fuliFrContainer) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.fuliFrContainer = fuliFrContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFuliWrapperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFuliWrapperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added to parent only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_fuli_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFuliWrapperBinding bind(@NonNull View rootView) {
        String missingId;
        // CHECKSTYLE:OFF
        FrameLayout flContent = (FrameLayout) rootView;

        FrameLayout fuliFrContainer = (FrameLayout) rootView.findViewById(R.id.fuli_fr_container);
        // Only fuli_fr_container can be missing; flContent cannot fail because it is the root
        // itself.
        if (fuliFrContainer == null) {
            missingId = AppPrefs.getStringValue("").concat(rootView.getResources().getResourceName(R.id.fuli_fr_container));
        } else {
            // The root is cast twice to FrameLayout, so flContent and getRoot() return the same
            // object.
            return new FragmentFuliWrapperBinding((FrameLayout) rootView, flContent,
                    fuliFrContainer);
        }
        // CHECKSTYLE:ON
        throw new NullPointerException(missingId);
    }
}
