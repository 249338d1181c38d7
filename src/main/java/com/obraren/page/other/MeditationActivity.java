/*
 * Runs a pausable focus timer in which one button toggles between start and stop, driving a
 * Chronometer and a Lottie animation together. The button's current label decides which action a
 * click takes. mLastRecordTime remembers when the timer was last stopped, so a restart can leave
 * the paused span out of the displayed time.
 */
package com.obraren.page.other;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tools.base.activity.BaseBindActivity;
import com.obraren.page.R;
import com.obraren.page.databinding.ActivityMeitationBinding;

public class MeditationActivity extends BaseBindActivity<ActivityMeitationBinding> implements View.OnClickListener{

    /**
     * Zero means the timer has never been stopped, so the next start counts from zero.
     */
    private long mLastRecordTime = 0;
    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Sets the base without starting the timer, so the display shows zero until the first
        // start.
        binding.chronometerZone.setBase(SystemClock.elapsedRealtime());
        binding.tvConcentrate.setOnClickListener(this);
        binding.baseTitleBar.setBackClickListener(defaultView -> onTitleBackClick(defaultView));
    }

    @SensorsDataInstrumented
    private void onTitleBackClick(View defaultView) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(defaultView);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if(v == binding.tvConcentrate) {
            String str = binding.tvConcentrate.getText().toString();
            // The label text decides the state, so the two string resources must differ.
            if(getString(R.string.start_concentrate).equals(str)) { // 启动
                if(mLastRecordTime != 0) {
                    // Shifting the base forward by the paused span hides that span. With base 1000
                    // and a stop at 61000, the display shows 1:00; resuming at 91000 gives base
                    // 31000, so the display carries on from 1:00.
                    long base = binding.chronometerZone.getBase() + (SystemClock.elapsedRealtime() -
                        mLastRecordTime);
                    binding.chronometerZone.setBase(base);
                } else {
                    binding.chronometerZone.setBase(SystemClock.elapsedRealtime());
                }
                binding.chronometerZone.start();
                binding.lottieZone.playAnimation();
                binding.tvConcentrate.setText(getString(R.string.stop_concentrate));
                binding.tvConcentrate.setTextColor(ContextCompat.getColor(this, R.color.color_3e91ff));
                binding.tvConcentrate.setBackgroundResource(R.drawable.bg_3e91ff_stroke_2);
            } else {    // 停止
                binding.chronometerZone.stop();
                // Recorded so the next start can measure how long the timer was paused.
                mLastRecordTime = SystemClock.elapsedRealtime();
                binding.lottieZone.pauseAnimation();
                binding.tvConcentrate.setText(getString(R.string.start_concentrate));
                binding.tvConcentrate.setTextColor(Color.WHITE);
                binding.tvConcentrate.setBackgroundResource(R.drawable.bg_3e91ff2_57b0ff_cnr_26);
            }
        }
        // Runs for every click, not only for clicks on tvConcentrate.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the animation so it does not keep running once the screen is destroyed.
        binding.lottieZone.cancelAnimation();
    }

    @NonNull
    @Override
    protected ActivityMeitationBinding getBinding(@NonNull LayoutInflater inflater) {
        return ActivityMeitationBinding.inflate(inflater);
    }
}
