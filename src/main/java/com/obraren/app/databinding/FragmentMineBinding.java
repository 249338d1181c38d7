/*
 * Wraps the fragment_mine layout, which has no child views bound by id. The binding holds only the
 * root FrameLayout. The inflate overloads create the tree, optionally attach it to a parent, and
 * pass it to bind.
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

public final class FragmentMineBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentMineBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached; it is added to parent only on request, and a null
        // parent is then not allowed.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // With no children to look up, this null check is the only failure bind reports, and the
        // message comes from AppPrefs.
        if (rootView == null) {
            throw new NullPointerException(AppPrefs.getStringValue(""));
        }

        // A root that is not a FrameLayout makes this cast throw ClassCastException.
        return new FragmentMineBinding((FrameLayout) rootView);
    }
}
