/*
 * Shows a toggle for a disconnect reminder, stored as the boolean preference DISCONNECT_REMIND.
 * initView reads the preference and labels the button. Each click flips the value, saves it and
 * relabels the button, and the title bar's back button closes the screen.
 */
package com.obraren.page.other;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tools.base.activity.BaseBindActivity;
import com.obraren.page.R;
import com.obraren.page.databinding.ActivityDisconnectRemindBinding;

import unnamed.SpUtil;

public class DisconnectRemindActivity extends BaseBindActivity<ActivityDisconnectRemindBinding> implements View.OnClickListener {

    /**
     * Mirrors the saved preference and stays false until initView reads it.
     */
    private boolean isOpen = false;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Defaults to false when the key has never been saved.
        isOpen = SpUtil.getInstance().getBoolean("DISCONNECT_REMIND", false);
        String result = isOpen ? getResources().getString(R.string.disconnect_wifi_opened) :
            getResources().getString(R.string.open_disconnect_wifi);
        binding.disconnectTvOpen.setText(result);
        binding.disconnectTvOpen.setOnClickListener(this);

        binding.rlTitle.setBackClickListener(this::onTitleBackClick);
    }

    /**
     * Only relabels from isOpen, so onClick must flip and save the value first.
     */
    private void clickOpenBtn() {
        String result = isOpen ? getResources().getString(R.string.disconnect_wifi_opened) :
            getResources().getString(R.string.open_disconnect_wifi);
        binding.disconnectTvOpen.setText(result);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        isOpen = !isOpen;
        // Saved on every click, so the choice survives leaving the screen.
        SpUtil.getInstance().putBoolean("DISCONNECT_REMIND", isOpen);
        clickOpenBtn();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onTitleBackClick(View view) {
        finish();
        // The tracking call still runs after finish() is requested, because finish does not end
        // this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @NonNull
    @Override
    protected ActivityDisconnectRemindBinding getBinding(@NonNull LayoutInflater inflater) {
        return ActivityDisconnectRemindBinding.inflate(inflater);
    }
}
