/*
 * Loading widget around a Lottie animation found among its XML children. It overrides
 * setVisibility so the animation is shown or hidden together with the container.
 */
package com.obraren.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.business.R;

/**
 * 通用loading
 *
 */
public class CommonPageLoading extends LinearLayout {

    private LottieAnimationView animationView;

    public CommonPageLoading(Context context) {
        super(context);
    }

    public CommonPageLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonPageLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        animationView = findViewById(R.id.gifView);
        // Replaces Lottie's default failure handling with a printed stack trace, so a failed
        // animation load does not throw from the view.
        animationView.setFailureListener(t -> {
            t.printStackTrace();
        });
    }

    @Override
    public void setVisibility(int visibility) {
        // Before onFinishInflate binds the animation view, it is null and only the container's
        // visibility changes.
        if (animationView != null) {
            // Both GONE and INVISIBLE map to GONE on the animation. For example,
            // setVisibility(INVISIBLE) keeps the container's space but takes the animation out of
            // layout.
            if (visibility == View.GONE || visibility == View.INVISIBLE) {
                animationView.setVisibility(View.GONE);
            } else {
                animationView.setVisibility(View.VISIBLE);
            }
        }
        super.setVisibility(visibility);
    }
}
