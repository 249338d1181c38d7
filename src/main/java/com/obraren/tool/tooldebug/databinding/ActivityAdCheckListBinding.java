/*
 * Binds the activity_ad_check_list layout to typed fields. inflate creates the view tree and
 * passes it to bind, which looks up each of the eleven child views by id and keeps them together
 * with the root. bind needs the root to be a LinearLayout and every id to be present; otherwise it
 * throws instead of returning a partly filled object. The fields are final and set once in the
 * private constructor, so each inflated tree needs its own binding.
 */
package com.obraren.tool.tooldebug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.app.AppPrefs;
import com.obraren.tool.tooldebug.R;

public final class ActivityAdCheckListBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flLoadingLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup rgFilter;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvLoadState;

  @NonNull
  public final TextView tvProgress;

  private ActivityAdCheckListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull Button btnRefresh, @NonNull Button btnSearch, @NonNull EditText etSearch, @NonNull FrameLayout flLoadingLayout, @NonNull ImageView ivBack, @NonNull ProgressBar progressBar, @NonNull RadioGroup rgFilter, @NonNull RecyclerView rvList, @NonNull TextView tvLoadState, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnRefresh = btnRefresh;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.flLoadingLayout = flLoadingLayout;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.rgFilter = rgFilter;
    this.rvList = rvList;
    this.tvLoadState = tvLoadState;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added afterwards, so bind always gets the layout's own root.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ad_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdCheckListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break leaves the block with id still holding the view that was not found and skips the
    // return. Reaching the return means all eleven lookups succeeded.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      Button btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_loading_layout;
      FrameLayout flLoadingLayout = rootView.findViewById(id);
      if (flLoadingLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rg_filter;
      RadioGroup rgFilter = rootView.findViewById(id);
      if (rgFilter == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_load_state;
      TextView tvLoadState = rootView.findViewById(id);
      if (tvLoadState == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAdCheckListBinding((LinearLayout) rootView, adContainer, btnRefresh, btnSearch, etSearch, flLoadingLayout, ivBack, progressBar, rgFilter, rvList, tvLoadState, tvProgress);
    }
    // The message joins a prefix read from AppPrefs with the full resource name of the missing id,
    // such as the name ending in id/rv_list when the list is absent.
    String missingId = AppPrefs.getStringValue("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
