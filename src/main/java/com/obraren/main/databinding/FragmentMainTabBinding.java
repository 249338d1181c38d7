/*
 * Typed holder for the views of fragment_main_tab. inflate creates the layout, adds it to a parent
 * when asked, and hands the root to bind. bind looks up each required child by id and builds the
 * binding. If a child is missing, bind throws with that view's resource name. The root must be a
 * LinearLayout.
 */
package com.obraren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obraren.main.R;
import com.obraren.main.view.MainTabLayout;

public final class FragmentMainTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTabLayoutParent;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final MainTabLayout mainTabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMainTabBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTabLayoutParent, @NonNull View lineBottom,
      @NonNull MainTabLayout mainTabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flTabLayoutParent = flTabLayoutParent;
    this.lineBottom = lineBottom;
    this.mainTabLayout = mainTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which bind needs; the root is then added by hand when requested.
    View root = inflater.inflate(R.layout.fragment_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id before searching, so after a break id names the view that was missing.
    // For example, if line_bottom is absent, the message names line_bottom and the later lookups
    // never run.
    missingId: {
      id = R.id.fl_tab_layout_parent;
      FrameLayout flTabLayoutParent = rootView.findViewById(id);
      if (flTabLayoutParent == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.main_tab_layout;
      MainTabLayout mainTabLayout = rootView.findViewById(id);
      if (mainTabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here.
      return new FragmentMainTabBinding((LinearLayout) rootView, flTabLayoutParent, lineBottom,
          mainTabLayout, viewPager);
    }
    // getResourceName gives the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
