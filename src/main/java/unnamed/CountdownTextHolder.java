/*
 * Keeps a weak reference to a countdown TextView so callback subclasses can update it without
 * keeping the view alive.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * hold住将进行更新的text视图
 *
 */
public abstract class CountdownTextHolder implements CountdownCallback {
    private WeakReference<TextView> mCountdownTvRef;

    public CountdownTextHolder(TextView countdownTv) {
        if (countdownTv != null) {
            mCountdownTvRef = new WeakReference<>(countdownTv);
        }
    }

    /**
     * Returns null when built with a null view or once the view has been collected.
     */
    protected TextView getTextView() {
        return mCountdownTvRef == null ? null : mCountdownTvRef.get();
    }
}
