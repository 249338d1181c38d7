/*
 * Binding for main_layout_activity. It finds a container FrameLayout, a loading view and an error
 * ViewStub under a FrameLayout root. The loading child is wrapped in its own
 * LayoutCommonLoadingBinding. A missing child makes bind throw with that child's resource name.
 */
package com.obraren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.main.R;

public final class MainLayoutActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LayoutCommonLoadingBinding loading;

  @NonNull
  public final ViewStub viewStubError;

  private MainLayoutActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull LayoutCommonLoadingBinding loading, @NonNull ViewStub viewStubError) {
    this.rootView = rootView;
    this.container = container;
    this.loading = loading;
    this.viewStubError = viewStubError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; it is added to the parent only on
    // request.
    View root = inflater.inflate(R.layout.main_layout_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is updated before each lookup, so the exception after the block names the first missing
    // view.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // The loading view must itself be a CommonPageLoading, because the nested bind casts it.
      LayoutCommonLoadingBinding binding_loading = LayoutCommonLoadingBinding.bind(loading);

      id = R.id.view_stub_error;
      // A ViewStub replaces itself when inflated, so this lookup finds it only while the stub is
      // still uninflated.
      ViewStub viewStubError = rootView.findViewById(id);
      if (viewStubError == null) {
        break missingId;
      }

      // Casting the root requires it to be a FrameLayout.
      return new MainLayoutActivityBinding((FrameLayout) rootView, container, binding_loading,
          viewStubError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
