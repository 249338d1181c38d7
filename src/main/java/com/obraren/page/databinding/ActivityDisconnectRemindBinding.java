/*
 * Binding for activity_disconnect_remind. It holds a TextView and a BaseCustomTitleBar under a
 * LinearLayout root. inflate builds the layout and calls bind. bind finds both children by id or
 * throws with the resource name of the first one missing.
 */
package com.obraren.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.page.R;
import com.tools.base.view.BaseCustomTitleBar;

public final class ActivityDisconnectRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView disconnectTvOpen;

  @NonNull
  public final BaseCustomTitleBar rlTitle;

  private ActivityDisconnectRemindBinding(@NonNull LinearLayout rootView, @NonNull TextView disconnectTvOpen, @NonNull BaseCustomTitleBar rlTitle) {
    this.rootView = rootView;
    this.disconnectTvOpen = disconnectTvOpen;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisconnectRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisconnectRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root, which bind expects;
    // it is added to the parent afterwards when asked.
    View root = inflater.inflate(R.layout.activity_disconnect_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisconnectRemindBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id pointing at the missing view; a
    // layout lacking rl_title reports rl_title.
    missingId: {
      id = R.id.disconnect_tv_open;
      TextView disconnectTvOpen = rootView.findViewById(id);
      if (disconnectTvOpen == null) {
        break missingId;
      }

      id = R.id.rl_title;
      BaseCustomTitleBar rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type throws ClassCastException.
      return new ActivityDisconnectRemindBinding((LinearLayout) rootView, disconnectTvOpen, rlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
