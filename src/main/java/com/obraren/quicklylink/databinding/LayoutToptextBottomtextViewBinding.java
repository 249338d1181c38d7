/*
 * Wraps the views of the layout_toptext_bottomtext_view layout in typed fields. inflate builds the
 * view tree and passes its root to bind. bind looks up bottom_tv, top_space, top_tv and top_view
 * by id, in that order. It either returns one object that holds all four or throws naming the
 * first id it could not find. bind casts the root to ConstraintLayout, so a layout with any other
 * root type fails with a ClassCastException.
 */
package com.obraren.quicklylink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.quicklylink.R;

public final class LayoutToptextBottomtextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final FrameLayout topSpace;

  @NonNull
  public final TextView topTv;

  @NonNull
  public final View topView;

  private LayoutToptextBottomtextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomTv, @NonNull FrameLayout topSpace, @NonNull TextView topTv,
      @NonNull View topView) {
    this.rootView = rootView;
    this.bottomTv = bottomTv;
    this.topSpace = topSpace;
    this.topTv = topTv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToptextBottomtextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToptextBottomtextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the value passed on is the
    // layout's own root and not the parent; a non-null parent still lets the inflater build layout
    // params for it.
    View root = inflater.inflate(R.layout.layout_toptext_bottomtext_view, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToptextBottomtextViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_tv;
      TextView bottomTv = rootView.findViewById(id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.top_space;
      FrameLayout topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.top_tv;
      TextView topTv = rootView.findViewById(id);
      if (topTv == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      return new LayoutToptextBottomtextViewBinding((ConstraintLayout) rootView, bottomTv,
          topSpace, topTv, topView);
    }
    // getResourceName gives the full name for the exception message, in the form package:id/top_tv
    // when top_tv is the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
