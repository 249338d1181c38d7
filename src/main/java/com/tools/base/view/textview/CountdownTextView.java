/*
 * Text view that counts down three seconds, showing the remaining whole seconds each tick and 0 at
 * the end, and then calls the registered listener. startCountdown cancels any running timer first.
 * Detaching from the window cancels the timer, so no callback fires afterwards.
 */
package com.tools.base.view.textview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 倒计时文字：显示剩余秒数，结束时回调
 */
public class CountdownTextView extends AppCompatTextView {

    private static final int SECONDS = 3;

    private CountListener countListener;
    private CountDownTimer timer;

    public interface CountListener {
        void onFinish();
    }

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerCountListener(CountListener listener) {
        countListener = listener;
    }

    public void startCountdown() {
        // Cancelling first keeps two timers from writing to the text at once.
        if (timer != null) {
            timer.cancel();
        }
        setText(String.valueOf(SECONDS));
        timer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 2,400 ms left shows 3, and 1,000 ms left shows 1.
                setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                setText("0");
                // With no listener registered, the countdown just ends showing 0.
                if (countListener != null) {
                    countListener.onFinish();
                }
            }
        };
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }
}
