/*
 * Wraps the views of the huyi_window_video_tip layout in typed fields. inflate builds the tree
 * from that layout and hands its root to bind. bind finds the guideline, the icon and the message
 * view by id, in that order, and wraps them. If one is missing, it throws for the first id not
 * found. bind casts the root to ConstraintLayout, so a layout with another root type fails with a
 * ClassCastException.
 */
package com.obraren.tool.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obraren.app.AppPrefs;
import com.obraren.tool.base.R;

public final class HuyiWindowVideoTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMessage;

  private HuyiWindowVideoTipBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView ivIcon, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HuyiWindowVideoTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HuyiWindowVideoTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself, so bind always receives this layout's root even
    // when attaching. A given parent only supplies layout params during inflation.
    View root = inflater.inflate(R.layout.huyi_window_video_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HuyiWindowVideoTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new HuyiWindowVideoTipBinding((ConstraintLayout) rootView, guideline, ivIcon,
          tvMessage);
    }
    // Reached only through a break, with id still set to the lookup that failed; that resource
    // name is appended to a prefix read from AppPrefs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(AppPrefs.getStringValue("").concat(missingId));
  }
}
