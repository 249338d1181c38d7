/*
 * Binding for activity_meitation. It holds a title bar, a Chronometer, a LottieAnimationView and a
 * TextView under a LinearLayout root. inflate builds the layout unattached and calls bind. bind
 * finds the four children in order and stops at the first one missing.
 */
package com.obraren.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.page.R;
import com.tools.base.view.BaseCustomTitleBar;

public final class ActivityMeitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseCustomTitleBar baseTitleBar;

  @NonNull
  public final Chronometer chronometerZone;

  @NonNull
  public final LottieAnimationView lottieZone;

  @NonNull
  public final TextView tvConcentrate;

  private ActivityMeitationBinding(@NonNull LinearLayout rootView, @NonNull BaseCustomTitleBar baseTitleBar, @NonNull Chronometer chronometerZone, @NonNull LottieAnimationView lottieZone, @NonNull TextView tvConcentrate) {
    this.rootView = rootView;
    this.baseTitleBar = baseTitleBar;
    this.chronometerZone = chronometerZone;
    this.lottieZone = lottieZone;
    this.tvConcentrate = tvConcentrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the layout root as the return value for bind; the root is added
    // to the parent by hand only if requested.
    View root = inflater.inflate(R.layout.activity_meitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeitationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each one records its id first. If chronometer_zone is
    // missing, for example, the exception names it and the last two lookups are skipped.
    missingId: {
      id = R.id.base_title_bar;
      BaseCustomTitleBar baseTitleBar = rootView.findViewById(id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.chronometer_zone;
      Chronometer chronometerZone = rootView.findViewById(id);
      if (chronometerZone == null) {
        break missingId;
      }

      id = R.id.lottie_zone;
      LottieAnimationView lottieZone = rootView.findViewById(id);
      if (lottieZone == null) {
        break missingId;
      }

      id = R.id.tv_concentrate;
      TextView tvConcentrate = rootView.findViewById(id);
      if (tvConcentrate == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityMeitationBinding((LinearLayout) rootView, baseTitleBar, chronometerZone, lottieZone, tvConcentrate);
    }
    // Turns the numeric id into its package:type/name form so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
