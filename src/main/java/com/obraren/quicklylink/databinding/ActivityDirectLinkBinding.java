/*
 * Wraps the inflated direct-link screen and gives typed access to its title bar, wifi image,
 * animation view, switch and tip text. Callers get an instance from inflate, which builds the view
 * tree and passes it to bind, or they call bind on a tree they already hold. bind looks up each
 * child by id and stops at the first missing one, so a constructed instance never holds a null
 * view.
 */
package com.obraren.quicklylink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tools.base.view.BaseCustomTitleBar;
import com.obraren.quicklylink.R;

/**
 * 直连Activity
 */
public final class ActivityDirectLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseCustomTitleBar baseTitleBar;

  /**
   * wifi
   */
  @NonNull
  public final ImageView ivWifi;

  /**
   * wifi动画
   */
  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * 开关按钮
   */
  @NonNull
  public final SwitchCompat switchBtn;

  /**
   * 提示
   */
  @NonNull
  public final TextView tvWifiTip;

  /**
   * Private, so every instance comes through bind, which has already null-checked each view.
   */
  private ActivityDirectLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseCustomTitleBar baseTitleBar, @NonNull ImageView ivWifi,
      @NonNull LottieAnimationView lottieView, @NonNull SwitchCompat switchBtn,
      @NonNull TextView tvWifiTip) {
    this.rootView = rootView;
    this.baseTitleBar = baseTitleBar;
    this.ivWifi = ivWifi;
    this.lottieView = lottieView;
    this.switchBtn = switchBtn;
    this.tvWifiTip = tvWifiTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. When attachToParent is true the parent must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_direct_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectLinkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so breaking out on a null leaves id naming the
    // missing view. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.base_title_bar;
      BaseCustomTitleBar baseTitleBar = rootView.findViewById(id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView ivWifi = rootView.findViewById(id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchCompat switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tv_wifi_tip;
      TextView tvWifiTip = rootView.findViewById(id);
      if (tvWifiTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a ConstraintLayout.
      return new ActivityDirectLinkBinding((ConstraintLayout) rootView, baseTitleBar, ivWifi,
          lottieView, switchBtn, tvWifiTip);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing switch is
    // reported by its switch_btn entry rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
