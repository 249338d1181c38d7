/*
 * Supplies one ObjectAnimator that fades a view's alpha from a configurable start value (0 by
 * default) to fully opaque; the caller sets duration and interpolator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class FadeAnimatorFactory implements AnimatorProvider {
    private static final float DEFAULT_START_ALPHA = 0;

    private final float startAlpha;

    public FadeAnimatorFactory() {
        this(DEFAULT_START_ALPHA);
    }

    public FadeAnimatorFactory(float startAlpha) {
        this.startAlpha = startAlpha;
    }

    @Override
    public Animator[] createAnimators(View v) {
        return new Animator[] { ObjectAnimator.ofFloat(v, "alpha", startAlpha, 1) };
    }
}
