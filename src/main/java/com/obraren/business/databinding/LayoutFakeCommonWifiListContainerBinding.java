/*
 * View binding for layout_fake_common_wifi_list_container, a LinearLayout root with four required
 * children: a title TextView, a refresh ImageView, a WiFiInvalidStateView and a RecyclerView.
 * inflate delegates to bind. bind looks the children up in declaration order and stops at the
 * first one it cannot find.
 */
package com.obraren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.business.R;
import com.obraren.business.fakepage.wifi.WiFiInvalidStateView;

public final class LayoutFakeCommonWifiListContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final ImageView icWifiRefresh;

  /**
   * Typed as the custom WiFiInvalidStateView, so the layout must declare that class under
   * no_open_wifi_state.
   */
  @NonNull
  public final WiFiInvalidStateView noOpenWifiState;

  @NonNull
  public final RecyclerView fakeWifiListRecyclerview;

  private LayoutFakeCommonWifiListContainerBinding(@NonNull LinearLayout rootView, @NonNull TextView topTitle, @NonNull ImageView icWifiRefresh, @NonNull WiFiInvalidStateView noOpenWifiState, @NonNull RecyclerView fakeWifiListRecyclerview) {
    this.rootView = rootView;
    this.topTitle = topTitle;
    this.icWifiRefresh = icWifiRefresh;
    this.noOpenWifiState = noOpenWifiState;
    this.fakeWifiListRecyclerview = fakeWifiListRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFakeCommonWifiListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFakeCommonWifiListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies LayoutParams; the optional addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.layout_fake_common_wifi_list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFakeCommonWifiListContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its null check, so a break leaves id naming the first missing
    // view. For example, if top_title exists but ic_wifi_refresh does not, the message names
    // ic_wifi_refresh and the later views are never looked up.
    missingId: {
      id = R.id.top_title;
      TextView topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.ic_wifi_refresh;
      ImageView icWifiRefresh = rootView.findViewById(id);
      if (icWifiRefresh == null) {
        break missingId;
      }

      id = R.id.no_open_wifi_state;
      // findViewById is generic, so a view with this id but another class throws
      // ClassCastException at this assignment instead of breaking out.
      WiFiInvalidStateView noOpenWifiState = rootView.findViewById(id);
      if (noOpenWifiState == null) {
        break missingId;
      }

      id = R.id.fake_wifi_list_recyclerview;
      RecyclerView fakeWifiListRecyclerview = rootView.findViewById(id);
      if (fakeWifiListRecyclerview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LayoutFakeCommonWifiListContainerBinding((LinearLayout) rootView, topTitle, icWifiRefresh, noOpenWifiState, fakeWifiListRecyclerview);
    }
    // Reached only through a break; getResourceName yields the package:type/entry name for the
    // message, or throws if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
