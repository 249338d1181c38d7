/*
 * Settings screen for one on/off preference stored under DIRECT_LINK_PUSH, which defaults to off.
 * initView copies the stored value into the switch and starts or stops the Lottie animation to
 * match. Each later toggle writes the new value back and updates the animation the same way. The
 * title bar's back button finishes the activity.
 */
package com.obraren.quicklylink;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tools.base.activity.BaseBindActivity;
import com.obraren.quicklylink.databinding.ActivityDirectLinkBinding;

import unnamed.SpUtil;

public class DirectLinkActivity extends BaseBindActivity<ActivityDirectLinkBinding> {

    @Override
    protected ActivityDirectLinkBinding getBinding(@NonNull LayoutInflater inflater) {
        return ActivityDirectLinkBinding.inflate(inflater);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Read and applied before the listener is attached, so setting the initial state does not
        // trigger onSwitchChanged and a redundant write.
        boolean isChecked = SpUtil.getInstance().getBoolean("DIRECT_LINK_PUSH", false);
        binding.switchBtn.setChecked(isChecked);

        setLottieStatus(isChecked);

        binding.switchBtn.setOnCheckedChangeListener((view, isCheck) -> onSwitchChanged(view, isCheck));
        binding.baseTitleBar.setOnBackClickListener(view -> onBackClicked(view));
    }

    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // Persisted immediately on every toggle; there is no separate save step.
        SpUtil.getInstance().putBoolean("DIRECT_LINK_PUSH", isChecked);
        setLottieStatus(isChecked);
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    private void setLottieStatus(boolean lottieStatus) {
        if (lottieStatus) {
            binding.lottieView.playAnimation();
        } else {
            binding.lottieView.cancelAnimation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown, leaving the Lottie view with no running animation and no
        // attached listeners once the screen closes.
        binding.lottieView.cancelAnimation();
        binding.lottieView.removeAllAnimatorListeners();
    }
}
