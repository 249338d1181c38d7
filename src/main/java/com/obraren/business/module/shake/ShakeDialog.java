/*
 * Shows a shake prompt dialog whose countdown starts as soon as the dialog is initialised. When
 * the countdown finishes, or the close, tips or main image is tapped, the matching ShakeTracker
 * event is recorded and jumpShake dismisses the dialog and posts an event through AppHelper.
 * Static onShow and onDismiss wrap creation and dismissal with null checks, so callers can hold a
 * possibly null reference.
 */
package com.obraren.business.module.shake;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tools.base.view.textview.CountdownTextView;
import com.obraren.app.AppPrefs;
import com.obraren.business.R;
import com.obraren.sceneadsdk.base.dialog.AnimationDialog;

import unnamed.AppHelper;
import unnamed.ShakeTracker;

public class ShakeDialog extends AnimationDialog implements View.OnClickListener, CountdownTextView.CountListener {

    public ShakeDialog(@NonNull Context context) {
        super(context, R.style.customDialog);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_layout_shake;
    }

    @Override
    protected void init() {
        ((ImageView) findViewById(R.id.shake_activity_close)).setOnClickListener(this);

        ((ImageView) findViewById(R.id.shake_activity_tips)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.shake_activity_main)).setOnClickListener(this);

        // The dialog registers as listener before starting the countdown, so onFinish is sure to
        // reach it.
        CountdownTextView countTV = findViewById(R.id.shake_counter_tv);
        countTV.registerCountListener(this);
        countTV.startCountdown();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Ids other than the three images skip both branches and only reach the tracking call
        // below.
        int id = v.getId();
        if (id == R.id.shake_activity_close) {
            // Closing also ends in jumpShake, the same as a tap on the pop-up; only the tracked
            // event differs.
            onClose();
        } else if (id == R.id.shake_activity_tips || id== R.id.shake_activity_main) {
            onClickPop();
        }
        //sensors-analytics-auto-track
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 执行跳转指令
     */
    private void jumpShake() {
        // Dismissal comes before the event is posted, so the dialog is gone whatever the event
        // handler does.
        dismiss();
        String event = AppPrefs.getStringValue("");

        AppHelper.postEvent(event);
    }

    /**
     * 自动执行操作
     */
    private void onAutoPlay() {
        ShakeTracker.trackAutoPlay();

        jumpShake();
    }


    /**
     * 点击弹窗操作
     */
    private void onClickPop() {
        ShakeTracker.trackClickPop();

        jumpShake();
    }

    private void onClose() {
        ShakeTracker.trackClose();

        jumpShake();
    }

    @Override
    public void onFinish() {
        // Countdown completion is treated as auto-play.
        onAutoPlay();
    }

    /**
     * 销毁弹窗
     */
    public static void onDismiss(ShakeDialog dialog) {
        // A null reference, such as one returned by onShow, is ignored.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 展示弹窗
     */
    public static ShakeDialog onShow(Context context) {
        // With no context nothing is created and null is returned; onDismiss accepts that null
        // later.
        if (context == null) {
            return null;
        }

        ShakeDialog dialog = new ShakeDialog(context);
        dialog.show();

        return dialog;
    }

}
