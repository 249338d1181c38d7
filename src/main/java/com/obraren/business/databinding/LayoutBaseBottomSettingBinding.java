/*
 * View binding for layout_base_bottom_setting, whose root is itself a RecyclerView holding
 * base_setting_rv. Both inflate overloads end in bind, which looks up the one child by id and
 * wraps the root and the child. A missing id ends in a NullPointerException that names the
 * resource.
 */
package com.obraren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.business.R;

public final class LayoutBaseBottomSettingBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView baseSettingRv;

  private LayoutBaseBottomSettingBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView baseSettingRv) {
    this.rootView = rootView;
    this.baseSettingRv = baseSettingRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseBottomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseBottomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when a parent is given, so the parent still supplies
    // LayoutParams; the view is added separately below. Passing true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_base_bottom_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseBottomSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_setting_rv;
      RecyclerView baseSettingRv = rootView.findViewById(id);
      if (baseSettingRv == null) {
        break missingId;
      }

      // findViewById also matches the root itself, so rootView and baseSettingRv can be the same
      // view. The cast throws ClassCastException if the root is not a RecyclerView.
      return new LayoutBaseBottomSettingBinding((RecyclerView) rootView, baseSettingRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
