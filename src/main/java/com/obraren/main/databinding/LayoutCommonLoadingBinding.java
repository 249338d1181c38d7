/*
 * Binding for layout_common_loading, whose root is itself the CommonPageLoading. bind therefore
 * does no id lookups, and both fields refer to the same view.
 */
package com.obraren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.business.view.CommonPageLoading;
import com.obraren.main.R;

public final class LayoutCommonLoadingBinding implements ViewBinding {
  @NonNull
  private final CommonPageLoading rootView;

  @NonNull
  public final CommonPageLoading commonLoadingView;

  private LayoutCommonLoadingBinding(@NonNull CommonPageLoading rootView,
      @NonNull CommonPageLoading commonLoadingView) {
    this.rootView = rootView;
    this.commonLoadingView = commonLoadingView;
  }

  @Override
  @NonNull
  public CommonPageLoading getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false so the layout's own root comes back for bind; it is added to the
    // parent afterwards if requested.
    View root = inflater.inflate(R.layout.layout_common_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonLoadingBinding bind(@NonNull View rootView) {
    // Fails with a message naming rootView instead of failing later on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a CommonPageLoading throws ClassCastException.
    CommonPageLoading commonLoadingView = (CommonPageLoading) rootView;
    return new LayoutCommonLoadingBinding((CommonPageLoading) rootView, commonLoadingView);
  }
}
