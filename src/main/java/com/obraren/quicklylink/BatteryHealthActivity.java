/*
 * Shows a battery health screen. Health percentage, capacity and remaining months are read once in
 * initView from the view model and BatteryUtil. Charge state, voltage and temperature are
 * refreshed each time ChargeReceiver calls back through the ChargeListener methods. The activity
 * registers itself with ChargeReceiver in onCreate and unregisters in onDestroy, so the receiver's
 * static listener points at it only while the activity exists. A tip overlay opens from the tips
 * button and closes with its own back button or the system back key. Opening it stops the tips
 * button's pulse for good, through a flag kept in the view model.
 */
package com.obraren.quicklylink;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tools.base.activity.BaseBindActivity;
import com.obraren.quicklylink.databinding.ActivityReviewBattertyHealthBinding;
import com.obraren.quicklylink.viewmodel.BatteryHealthViewModel;

import java.util.Locale;

import unnamed.BatteryUtil;
import unnamed.ChargeListener;

/**
 * 电池寿命Activity
 */
public class BatteryHealthActivity extends BaseBindActivity<ActivityReviewBattertyHealthBinding> implements View.OnClickListener, ChargeListener {

    private BatteryHealthViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate because initView and checkCharging both dereference
        // viewModel, so it must not be null if the base class runs them during its own onCreate.
        viewModel = vm(this, BatteryHealthViewModel.class);
        super.onCreate(savedInstanceState);
        // Sets ChargeReceiver's static listener to this activity. ACTION_BATTERY_CHANGED is a
        // sticky broadcast, so the current battery state normally arrives soon after registration
        // and fills in the charge fields.
        ChargeReceiver.register(this);
    }

    @Override
    protected ActivityReviewBattertyHealthBinding getBinding(@NonNull LayoutInflater inflater) {
        return ActivityReviewBattertyHealthBinding.inflate(inflater);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The doubled percent sign prints a literal one, so a health value of 87 shows as "87%".
        binding.tvBatteryHealthPercentage.setText(String.format(Locale.CHINA, "%d%%", viewModel.getHealth()));
        binding.tvBatteryCapacity.setText(String.format(Locale.CHINA, "%dmAh", BatteryUtil.getBatteryCapacity(this)));
        binding.tvRemainYears.setText(String.format(Locale.CHINA, "%d个月", viewModel.getBatteryRemainYears()));

        // Passing true starts the pulse only if the view model has not yet recorded that the tip
        // was opened.
        showModeBtnAnim(true);
        binding.tvTips.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.healthTip.ivBackBtn.setOnClickListener(this);
    }

    /**
     * 开启提示按钮的缩放动画
     */
    private void startTipAnimation() {
        // Scales between 97% and 101% around the view's centre, 300 ms each way, reversing
        // forever, until showModeBtnAnim(false) calls clearAnimation.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.97f, 1.01f, 0.97f, 1.01f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        binding.tvTips.startAnimation(scaleAnimation);
    }

    @Override
    public void connectCharge(int level) {
        checkCharging(true);
    }

    @Override
    public void disCharge(int level) {
        checkCharging(false);
    }

    @Override
    public void onChange(int level, boolean isCharging) {
        checkCharging(isCharging);
    }

    /**
     * Shared by all three listener callbacks, which pass only the charging flag and drop the
     * level. Voltage and temperature are re-read from the view model on each battery event and
     * shown with one decimal, so 4.23 becomes "4.2V".
     */
    private void checkCharging(boolean isCharging) {
        binding.tvChargeState.setText(isCharging ? "充电中" : "未充电");
        if (binding.tvBatteryVoltage != null) {
            binding.tvBatteryVoltage.setText(String.format(Locale.CHINA, "%.1fV", viewModel.getVoltage()));
        }
        if (binding.tvChargeTemperature != null) {
            binding.tvChargeTemperature.setText(String.format(Locale.CHINA, "%.1f℃", viewModel.getTemperature()));
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open tip overlay, and finishes the activity only when the overlay
        // is already hidden.
        if (binding.healthTip.healthTipContainer.getVisibility() == View.VISIBLE) {
            binding.healthTip.healthTipContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears ChargeReceiver's static receiver and listener, so the receiver no longer holds
        // this activity after it is destroyed.
        ChargeReceiver.unregister();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == binding.tvTips) {
            // Opening the tip stops the pulse and sets the view-model flag, so later visits never
            // start it again.
            this.showModeBtnAnim(false);
            binding.healthTip.healthTipContainer.setVisibility(View.VISIBLE);
        } else if (v == binding.healthTip.ivBackBtn) {
            binding.healthTip.healthTipContainer.setVisibility(View.GONE);
        } else if (v == binding.ivBack) {
            finish();
        }
        // Every click is reported to the analytics SDK, whichever view was tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void showModeBtnAnim(boolean isNeedShow) {
        // Once the flag is set, both the start and stop paths are skipped. Only the false branch
        // below sets it.
        if (viewModel.hasShowBatteryTipBtnAnim()) {
            return;
        }
        if (!isNeedShow) {
            binding.tvTips.clearAnimation();
            viewModel.setShowBatteryTipBtnAnim();
            return;
        }
        // Posted to the view's message queue, so the animation starts after the current initView
        // pass has finished rather than during it.
        binding.tvTips.post(this::startTipAnimation);
    }
}
