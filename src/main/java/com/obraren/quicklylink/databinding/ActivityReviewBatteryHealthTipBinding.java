/*
 * Wraps the battery-health tip section and gives typed access to its container, back button and
 * status bar view. The section's root serves as the container itself, so only two children are
 * looked up by id. The binding can be built on its own through inflate, or from a larger screen's
 * tree through bind.
 */
package com.obraren.quicklylink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.quicklylink.R;

public final class ActivityReviewBatteryHealthTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout healthTipContainer;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final View statusBarView;

  /**
   * Private, so instances come only from bind, after both looked-up views have been found.
   */
  private ActivityReviewBatteryHealthTipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout healthTipContainer, @NonNull ImageView ivBackBtn,
      @NonNull View statusBarView) {
    this.rootView = rootView;
    this.healthTipContainer = healthTipContainer;
    this.ivBackBtn = ivBackBtn;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewBatteryHealthTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewBatteryHealthTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root but is attached to only when attachToParent
    // is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.activity_review_battery_health_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewBatteryHealthTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is reused as the container, so healthTipContainer and getRoot return the same
      // object. A root that is not a LinearLayout throws ClassCastException here, before any id is
      // checked.
      LinearLayout healthTipContainer = (LinearLayout) rootView;

      id = R.id.iv_back_btn;
      ImageView ivBackBtn = rootView.findViewById(id);
      if (ivBackBtn == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with this id is accepted.
      id = R.id.status_bar_view;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      return new ActivityReviewBatteryHealthTipBinding((LinearLayout) rootView, healthTipContainer,
          ivBackBtn, statusBarView);
    }
    // Reached only after a break, with id holding the first view that was not found. Its resource
    // name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
