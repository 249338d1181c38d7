/*
 * View binding for layout_base_setting_container: a RecyclerView root that must contain
 * setting_rv. inflate inflates the layout and optionally adds it to the parent, then delegates to
 * bind. bind returns the wrapped pair or throws when the id is not found.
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

public final class LayoutBaseSettingContainerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView settingRv;

  private LayoutBaseSettingContainerBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView settingRv) {
    this.rootView = rootView;
    this.settingRv = settingRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseSettingContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseSettingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; attaching happens through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_base_setting_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseSettingContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.setting_rv;
      // findViewById checks the root too, so a root carrying setting_rv satisfies the lookup by
      // itself.
      RecyclerView settingRv = rootView.findViewById(id);
      if (settingRv == null) {
        break missingId;
      }

      return new LayoutBaseSettingContainerBinding((RecyclerView) rootView, settingRv);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; it
    // throws Resources.NotFoundException if the id is unknown to these Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
