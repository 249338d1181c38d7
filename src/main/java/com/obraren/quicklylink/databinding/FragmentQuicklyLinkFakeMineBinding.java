/*
 * Wraps a settings-style page and gives typed access to the app name, settings container, cache
 * and notification rows, top container, switch and version text. inflate builds the tree and
 * passes it to bind, which finds all seven views by id in field order. bind throws on the first
 * one missing, so a returned binding never holds a null field.
 */
package com.obraren.quicklylink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tools.base.view.textview.MediumTextView;
import com.obraren.business.module.setting.view.BaseSettingContainer;
import com.obraren.quicklylink.R;

public final class FragmentQuicklyLinkFakeMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumTextView appName;

  @NonNull
  public final BaseSettingContainer baseSetting;

  @NonNull
  public final FrameLayout clearCache;

  @NonNull
  public final ConstraintLayout mineTopContainer;

  @NonNull
  public final FrameLayout newsNotification;

  @NonNull
  public final SwitchCompat switchBtn;

  @NonNull
  public final TextView versionTv;

  /**
   * Private, so instances are made only by bind once every view has been found.
   */
  private FragmentQuicklyLinkFakeMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumTextView appName, @NonNull BaseSettingContainer baseSetting,
      @NonNull FrameLayout clearCache, @NonNull ConstraintLayout mineTopContainer,
      @NonNull FrameLayout newsNotification, @NonNull SwitchCompat switchBtn,
      @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.appName = appName;
    this.baseSetting = baseSetting;
    this.clearCache = clearCache;
    this.mineTopContainer = mineTopContainer;
    this.newsNotification = newsNotification;
    this.switchBtn = switchBtn;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuicklyLinkFakeMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuicklyLinkFakeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root, and attaching is a separate
    // optional step. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_quickly_link_fake_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuicklyLinkFakeMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records id before the lookup, so a break carries the id of the first missing view
    // to the message built after the block.
    missingId: {
      id = R.id.app_name;
      MediumTextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.base_setting;
      BaseSettingContainer baseSetting = rootView.findViewById(id);
      if (baseSetting == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      FrameLayout clearCache = rootView.findViewById(id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.mine_top_container;
      ConstraintLayout mineTopContainer = rootView.findViewById(id);
      if (mineTopContainer == null) {
        break missingId;
      }

      id = R.id.news_notification;
      FrameLayout newsNotification = rootView.findViewById(id);
      if (newsNotification == null) {
        break missingId;
      }

      // The switch_btn id also appears on the direct-link screen, but each lookup searches only
      // the tree passed to this bind, so the two do not clash.
      id = R.id.switch_btn;
      SwitchCompat switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = rootView.findViewById(id);
      if (versionTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after every
      // child has already been found.
      return new FragmentQuicklyLinkFakeMineBinding((ConstraintLayout) rootView, appName,
          baseSetting, clearCache, mineTopContainer, newsNotification, switchBtn, versionTv);
    }
    // getResourceName gives the id's readable name, so the NullPointerException names the view,
    // for example version_tv when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
