/*
 * Wraps the battery-health screen and gives typed access to its back button, battery containers,
 * scroll container and text fields. The health tip section is exposed as its own nested binding,
 * not as a plain view. inflate builds the tree and passes it to bind, and bind checks each
 * required view in turn, including the tip section's children, before building the object. A
 * missing view ends the process with an exception, so callers never receive a partly filled
 * binding.
 */
package com.obraren.quicklylink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tools.base.view.textview.CustomFontTextView;
import com.obraren.quicklylink.R;

public final class ActivityReviewBattertyHealthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding over the tip section, so its own children are reached through this field
   * rather than by separate lookups here.
   */
  @NonNull
  public final ActivityReviewBatteryHealthTipBinding healthTip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final LinearLayout llBatteryInfo;

  @NonNull
  public final ScrollView mainContainer;

  @NonNull
  public final TextView tvBatteryCapacity;

  @NonNull
  public final CustomFontTextView tvBatteryHealthPercentage;

  @NonNull
  public final TextView tvBatteryVoltage;

  @NonNull
  public final TextView tvChargeState;

  @NonNull
  public final TextView tvChargeTemperature;

  @NonNull
  public final TextView tvRemainYears;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so every instance comes through bind with all twelve views already checked as
   * non-null.
   */
  private ActivityReviewBattertyHealthBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityReviewBatteryHealthTipBinding healthTip, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBattery, @NonNull LinearLayout llBatteryInfo,
      @NonNull ScrollView mainContainer, @NonNull TextView tvBatteryCapacity,
      @NonNull CustomFontTextView tvBatteryHealthPercentage, @NonNull TextView tvBatteryVoltage,
      @NonNull TextView tvChargeState, @NonNull TextView tvChargeTemperature,
      @NonNull TextView tvRemainYears, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.healthTip = healthTip;
    this.ivBack = ivBack;
    this.llBattery = llBattery;
    this.llBatteryInfo = llBatteryInfo;
    this.mainContainer = mainContainer;
    this.tvBatteryCapacity = tvBatteryCapacity;
    this.tvBatteryHealthPercentage = tvBatteryHealthPercentage;
    this.tvBatteryVoltage = tvBatteryVoltage;
    this.tvChargeState = tvChargeState;
    this.tvChargeTemperature = tvChargeTemperature;
    this.tvRemainYears = tvRemainYears;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewBattertyHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewBattertyHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout params from that
    // parent, and the optional attach happens next. A null parent with attachToParent set to true
    // makes addView throw.
    View root = inflater.inflate(R.layout.activity_review_batterty_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewBattertyHealthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so a break leaves id holding the view that was not found, which
    // the code after the block turns into the error message.
    missingId: {
      id = R.id.health_tip;
      // Looked up as a plain View because only its children are bound, by the nested bind on the
      // next lines.
      View healthTip = rootView.findViewById(id);
      if (healthTip == null) {
        break missingId;
      }
      // The nested bind can throw for missing children of the tip section before any of the later
      // ids here are checked. It also casts the tip root to LinearLayout, so a different root type
      // fails here.
      ActivityReviewBatteryHealthTipBinding binding_healthTip = ActivityReviewBatteryHealthTipBinding.bind(healthTip);

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_battery;
      LinearLayout llBattery = rootView.findViewById(id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.ll_battery_info;
      LinearLayout llBatteryInfo = rootView.findViewById(id);
      if (llBatteryInfo == null) {
        break missingId;
      }

      id = R.id.main_container;
      ScrollView mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.tv_battery_capacity;
      TextView tvBatteryCapacity = rootView.findViewById(id);
      if (tvBatteryCapacity == null) {
        break missingId;
      }

      id = R.id.tv_battery_health_percentage;
      CustomFontTextView tvBatteryHealthPercentage = rootView.findViewById(id);
      if (tvBatteryHealthPercentage == null) {
        break missingId;
      }

      id = R.id.tv_battery_voltage;
      TextView tvBatteryVoltage = rootView.findViewById(id);
      if (tvBatteryVoltage == null) {
        break missingId;
      }

      id = R.id.tv_charge_state;
      TextView tvChargeState = rootView.findViewById(id);
      if (tvChargeState == null) {
        break missingId;
      }

      id = R.id.tv_charge_temperature;
      TextView tvChargeTemperature = rootView.findViewById(id);
      if (tvChargeTemperature == null) {
        break missingId;
      }

      id = R.id.tv_remain_years;
      TextView tvRemainYears = rootView.findViewById(id);
      if (tvRemainYears == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a RelativeLayout.
      return new ActivityReviewBattertyHealthBinding((RelativeLayout) rootView, binding_healthTip,
          ivBack, llBattery, llBatteryInfo, mainContainer, tvBatteryCapacity,
          tvBatteryHealthPercentage, tvBatteryVoltage, tvChargeState, tvChargeTemperature,
          tvRemainYears, tvTips);
    }
    // The numeric id is turned into its resource name so the message identifies the view, for
    // example the tv_tips entry when only that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
