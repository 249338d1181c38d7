/*
 * Binds the views of the common_title_bar layout to typed fields, so callers reach the back and
 * right icons, the title text, the status-bar placeholder, the indicator and the background
 * container without repeated lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind resolves each child by id and creates the holder through the private constructor.
 * The root LinearLayout is returned by getRoot and is also stored as rootTitleBar.
 */
package com.obraren.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.app.AppPrefs;
import com.obraren.tool.R;

public final class CommonTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final View indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout rlBg;

  @NonNull
  public final LinearLayout rootTitleBar;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every looked-up child was found non-null.
   */
  private CommonTitleBarBinding(@NonNull LinearLayout rootView, @NonNull View fakeStatusBar,
      @NonNull View indicator, @NonNull ImageView ivBack, @NonNull ImageView ivRight,
      @NonNull LinearLayout rlBg, @NonNull LinearLayout rootTitleBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.rlBg = rlBg;
    this.rootTitleBar = rootTitleBar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which bind needs;
    // attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.common_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block lets a failed lookup break out with id still holding the id being looked
    // up, so the code after the block can name it.
    missingId: {
      id = R.id.fake_status_bar;
      View fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      LinearLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-id exception.
      LinearLayout rootTitleBar = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new CommonTitleBarBinding((LinearLayout) rootView, fakeStatusBar, indicator, ivBack,
          ivRight, rlBg, rootTitleBar, title);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name,
    // which is appended to a string from AppPrefs and thrown.
    String missingId = AppPrefs.getStringValue("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
