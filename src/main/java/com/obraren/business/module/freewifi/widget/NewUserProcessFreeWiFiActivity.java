/*
 * Shows a prompt that names a random WiFi SSID and opens a screen resolved through ARouter, either
 * after a three-second countdown or when the link button is tapped. onCreate inflates the layout,
 * fills the views, raises a launch counter kept in SpUtil and starts the timer. The timer's finish
 * and the link click both reach openTargetActivity, which launches the target and finishes this
 * activity. The close button cancels the timer and only finishes.
 */
package com.obraren.business.module.freewifi.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tools.base.view.textview.AutoWrapTextView;
import com.obraren.app.AppPrefs;
import com.obraren.business.R;
import com.obraren.business.module.freewifi.FreeVideoShowManager;
import com.obraren.business.module.freewifi.dialog.FreeWiFiTipDialog;
import com.obraren.tool.utils.ToastUtils2;

import java.util.Locale;

import unnamed.AppHelper;
import unnamed.FlowTracker;
import unnamed.SpUtil;

public class NewUserProcessFreeWiFiActivity extends Activity implements View.OnClickListener {
    /**
     * 跳转的按钮
     */
    private TextView linkButton;

    /**
     * 提示倒计时
     */
    private CountDownTimer countDownTimer;

    /**
     * 记录启动此流程的次数，
     * 次数达到设定值时通知 FreeVideoShowManager 结束流程
     */
    private void recordLaunchCount() {
        // The count is read, raised by one and written back under the same key before the limit
        // check, so a stored 2 becomes 3 and is saved first.
        int launchCount = SpUtil.getInstance().getInt(AppPrefs.getStringValue("")) + 1;
        SpUtil.getInstance().putInt(AppPrefs.getStringValue(""), launchCount);
        ToastUtils2.e(AppPrefs.getStringValue("") + launchCount + AppPrefs.getStringValue(""));
        // The test is equality, so onFlowFinish fires only on the launch that reaches the limit
        // exactly. With a limit of 3, launches 1, 2 and 4 onward skip it.
        if (launchCount == FreeVideoShowManager.getLaunchCountLimit()) {
            FreeVideoShowManager.getInstance().onFlowFinish(FreeVideoShowManager.FinishType.OUTSIDE);
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, NewUserProcessFreeWiFiActivity.class);
    }

    private void startCountdown() {
        // The timer runs for 3000 ms with 1000 ms ticks. Both callbacks check isDestroyed, so a
        // timer that outlives the activity neither writes to views nor starts another screen.
        countDownTimer = new CountDownTimer(3000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isDestroyed()) {
                    return;
                }
                // Adding 1 turns the truncated seconds into a visible 3, 2, 1. For example, 2999
                // ms gives 2 + 1 = 3.
                String text = String.format(Locale.CHINA, AppPrefs.getStringValue(""), millisUntilFinished / 1000 + 1);
                linkButton.setText(text);
            }

            @Override
            public void onFinish() {
                if (isDestroyed()) {
                    return;
                }
                onCountdownFinished();
            }
        };
        countDownTimer.start();
    }

    /**
     * 打开模块
     */
    private void openTargetActivity() {
        ToastUtils2.e(AppPrefs.getStringValue(""));
        // completion fills the postcard's destination class from the route table, so a plain
        // Intent can be built from it below.
        Postcard postcard = ARouter.getInstance().build(AppPrefs.getStringValue(""));
        LogisticsCenter.completion(postcard);
        // The Intent is built with the application context but started from this activity, so no
        // new-task flag is required.
        Intent intent = new Intent(AppHelper.getApplication(), postcard.getDestination());
        intent.putExtra(AppPrefs.getStringValue(""), true);
        intent.putExtra(AppPrefs.getStringValue(""), true);
        intent.putExtra(AppPrefs.getStringValue(""), true);
        startActivity(intent);
        // Finishing after the launch removes the prompt from the back stack, leaving the target
        // screen on top.
        finish();
    }

    protected void initViews() {
        linkButton = findViewById(R.id.free_wifi_link_btn);
        linkButton.setOnClickListener(this);
        String text = AppPrefs.getStringValue("");
        linkButton.setText(text);
        findViewById(R.id.close_free_wifi_btn).setOnClickListener(this);

        AutoWrapTextView contentTv = findViewById(R.id.free_wifi_content_tv);

        String randomSSID = FreeWiFiTipDialog.getRandomWiFiSSID();
        contentTv.setText(String.format(AppPrefs.getStringValue(""), randomSSID));
        // The text is set once directly, and again through post so that setAdaptiveText runs from
        // the message queue after the view is attached.
        contentTv.post(() -> {
            contentTv.setAdaptiveText(String.format(AppPrefs.getStringValue(""), randomSSID));
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.free_wifi_link_btn) {
            openTargetActivity();
        } else if (view.getId() == R.id.close_free_wifi_btn) {
            // Cancelling keeps a pending onFinish from opening the target screen after the user
            // chose to close.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            ToastUtils2.e(AppPrefs.getStringValue(""));
        }
        // Both buttons end here, and the click is reported to Sensors Data only after it has been
        // handled.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_process_o);
        // initViews must run before startCountdown, because onTick writes to linkButton and would
        // fail on an unset field.
        initViews();
        ToastUtils2.e(AppPrefs.getStringValue(""));
        recordLaunchCount();
        startCountdown();
    }

    /**
     * Back presses are swallowed, so the prompt closes only through its two buttons or the
     * countdown.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    private void onCountdownFinished() {
        openTargetActivity();
        // The novice flow is logged as ended only on the countdown path, not when the link button
        // is tapped.
        FlowTracker.logNoviceFlowEnd();
    }
}
