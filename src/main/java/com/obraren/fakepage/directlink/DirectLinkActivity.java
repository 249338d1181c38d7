/*
 * Screen with a switch bound to the DIRECT_LINK_PUSH boolean in SettingsStore and a Lottie
 * animation that plays only while the switch is on. initView reads the stored value, which
 * defaults to false, and applies it to both the switch and the animation. It then writes every
 * later toggle back to the store and mirrors it on the animation. onDestroy stops the animation
 * and drops its listeners.
 */
package com.obraren.fakepage.directlink;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tools.base.activity.BaseBindActivity;
import com.obraren.page.databinding.ActivityDirectLinkBinding;

import unnamed.SettingsStore;

public class DirectLinkActivity extends BaseBindActivity<ActivityDirectLinkBinding> {

    private void setLottieStatus(boolean status){
        if (status){
            binding.lottieView.playAnimation();
        }else{
            binding.lottieView.cancelAnimation();
        }
    }

    @Override
    protected void initView() {
        // The switch is set before its listener is attached, so this initial setChecked neither
        // writes back to the store nor records a click.
        boolean toggle = SettingsStore.getInstance().getBoolean("DIRECT_LINK_PUSH", false);
        binding.switchBtn.setChecked(toggle);
        setLottieStatus(toggle);
        binding.switchBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SettingsStore.getInstance().putBoolean("DIRECT_LINK_PUSH", isChecked);
            setLottieStatus(isChecked);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        binding.baseTitleBar.setOnBackClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.lottieView.cancelAnimation();
        binding.lottieView.removeAllAnimatorListeners();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected ActivityDirectLinkBinding getBinding(@NonNull LayoutInflater inflater) {
        return ActivityDirectLinkBinding.inflate(inflater);
    }
}
