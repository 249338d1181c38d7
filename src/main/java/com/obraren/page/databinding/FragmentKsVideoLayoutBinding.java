/*
 * Binding for fragment_ks_video_layout, whose root FrameLayout is the only bound view. Both fields
 * hold the same object, and bind does no id lookup.
 */
package com.obraren.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.page.R;

public final class FragmentKsVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ksVideoFragment;

  private FragmentKsVideoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ksVideoFragment) {
    this.rootView = rootView;
    this.ksVideoFragment = ksVideoFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKsVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKsVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the inflated root, not the parent, is passed to bind; it is attached by
    // hand when asked.
    View root = inflater.inflate(R.layout.fragment_ks_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKsVideoLayoutBinding bind(@NonNull View rootView) {
    // Reports a null root by name instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a FrameLayout throws ClassCastException here.
    FrameLayout ksVideoFragment = (FrameLayout) rootView;
    return new FragmentKsVideoLayoutBinding((FrameLayout) rootView, ksVideoFragment);
  }
}
