/*
 * Static helpers for view animations, used without creating an instance. Some return Animation
 * sets for the caller to start; others start the animation on the given view themselves.
 * playTextAnimation and animateHeight use the Animator framework. buildSceneTransitionBundle
 * produces Activity options for a shared-element transition.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：一些基本的动画。
 */

public class TransitionAnimations {

	/**
	 * These interpolators are shared by every call through playTextAnimation. The overshoot
	 * tension of 4 is twice the default of 2, so the scale overshoots further before settling.
	 */
	private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
	private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
	private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

	/**
	 * Throws, so the class can only be used through its static methods.
	 */
	public TransitionAnimations() {
		throw new UnsupportedOperationException(com.obraren.app.AppPrefs.getStringValue(""));
	}


	/**
	 * 先执行第一个动画，结束后同时执行另外两个动画。
	 */
	public static void playTextAnimation(TextView targetTV, AnimatorListenerAdapter listener) {
		AnimatorSet totalAnimator = new AnimatorSet();
		// Each property name comes from an AppPrefs lookup. This first animator runs from 0 to 360
		// over 250 ms.
		ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(targetTV, com.obraren.app.AppPrefs.getStringValue(""), new float[] { 0, 360 });
		firstAnimator.setDuration(250);
		firstAnimator.setInterpolator(accelerateInterpolator);

		ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(targetTV, com.obraren.app.AppPrefs.getStringValue(""), new float[] { 0.2f, 1 });
		secondAnimator.setDuration(250);
		secondAnimator.setInterpolator(overshootInterpolator);

		ObjectAnimator thirdAnimator = ObjectAnimator.ofFloat(targetTV, com.obraren.app.AppPrefs.getStringValue(""), new float[] { 0.2f, 1 });
		thirdAnimator.setDuration(250);
		thirdAnimator.setInterpolator(overshootInterpolator);
		// The listener is attached only to the third animator, so it fires when the pair ends,
		// about 500 ms after start (250 ms for the first animator plus 250 ms for the pair).
		thirdAnimator.addListener(listener);

		// The second and third animators start together once the first one finishes.
		totalAnimator.play(secondAnimator).with(thirdAnimator).after(firstAnimator);
		totalAnimator.start();
	}


	/**
	 * 从底部滑入
	 *
	 * @param context Context
	 * @return AnimationSet
	 */
	public static AnimationSet slideInFromBottom(Context context) {
		AnimationSet set = new AnimationSet(context, null);
		// Y starts one full view height below the view's place (1.0 of its own height) and moves
		// up to 0.
		TranslateAnimation transAnimation = new TranslateAnimation(
			Animation.RELATIVE_TO_SELF, 0,
			Animation.RELATIVE_TO_SELF, 0,
			Animation.RELATIVE_TO_SELF, 1.0f,
			Animation.RELATIVE_TO_SELF, 0);
		transAnimation.setDuration(250);
		set.addAnimation(transAnimation);
		return set;
	}

	/**
	 * 向底部滑出
	 *
	 * @param context Context
	 * @return AnimationSet
	 */
	public static AnimationSet slideInFromTop(Context context) {
		AnimationSet set = new AnimationSet(context, null);
		// Y moves from the view's place (0) down by one full view height (1.0). The returned set
		// has no fill flags set.
		TranslateAnimation transAnimation = new TranslateAnimation(
			Animation.RELATIVE_TO_SELF, 0,
			Animation.RELATIVE_TO_SELF, 0,
			Animation.RELATIVE_TO_SELF, 0,
			Animation.RELATIVE_TO_SELF, 1.0f);
		transAnimation.setDuration(250);
		set.addAnimation(transAnimation);
		return set;
	}

	/**
	 * 缩放，带反弹
	 *
	 * @param context Context
	 * @return AnimationSet
	 */
	public static AnimationSet scaleBounceIn(Context context) {
		AnimationSet set = new AnimationSet(context, null);

		AlphaAnimation alphaAnimations = new AlphaAnimation(0f, 1f);
		// Scales from half size to full size around the view's center (pivot 0.5 of its own width
		// and height). It runs for 3000 ms with a bounce, and fillAfter keeps the final scale
		// after it ends. The returned set contains only this scale.
		ScaleAnimation scaleAnimation = new ScaleAnimation(
			0.5f, 1.0f,
			0.5f, 1.0f,
			Animation.RELATIVE_TO_SELF, 0.5f,
			Animation.RELATIVE_TO_SELF, 0.5f
		);
		scaleAnimation.setDuration(3000);
		scaleAnimation.setFillAfter(true);
		scaleAnimation.setFillBefore(false);
		scaleAnimation.setInterpolator(new BounceInterpolator());
		set.addAnimation(scaleAnimation);
		return set;
	}

	/**
	 * 透明和缩放从弱到强。
	 *
	 * @param context Context
	 * @return AnimationSet
	 */
	public static AnimationSet fadeScaleIn(Context context) {
		AnimationSet set = new AnimationSet(context, null);

		AlphaAnimation alphaAnimations = new AlphaAnimation(0f, 1f);
		ScaleAnimation scaleAnimation = new ScaleAnimation(
			0.8f, 1.0f,
			0.8f, 1.0f,
			Animation.RELATIVE_TO_SELF, 0.5f,
			Animation.RELATIVE_TO_SELF, 0.5f
		);
		alphaAnimations.setDuration(100);
		scaleAnimation.setDuration(150);

		set.addAnimation(alphaAnimations);
		set.addAnimation(scaleAnimation);
		// The set's interpolator is applied to both children. Alpha finishes at 100 ms and scale
		// at 150 ms, so the set lasts 150 ms.
		set.setInterpolator(new BounceInterpolator());

		return set;
	}

	/**
	 * 透明和缩放从强到弱。
	 *
	 * @param context Context
	 * @return AnimationSet
	 */
	public static AnimationSet fadeScaleOut(Context context) {
		AnimationSet set = new AnimationSet(context, null);
		AlphaAnimation alphaAnimations = new AlphaAnimation(1.0f, 0f);
		// Mirror of fadeScaleIn: it fades out over 100 ms and shrinks to 0.8 around the center
		// over 150 ms, with an overshoot instead of a bounce.
		ScaleAnimation scaleAnimation = new ScaleAnimation(
			1.0f, 0.8f,
			1.0f, 0.8f,
			Animation.RELATIVE_TO_SELF, 0.5f,
			Animation.RELATIVE_TO_SELF, 0.5f
		);
		alphaAnimations.setDuration(100);
		scaleAnimation.setDuration(150);

		set.addAnimation(alphaAnimations);
		set.addAnimation(scaleAnimation);
		set.setInterpolator(new OvershootInterpolator());

		return set;
	}

	public static void shake(View v) {
		// Offsets are absolute pixels, so X moves from 0 to -5 px whatever the view's size.
		TranslateAnimation shake = new TranslateAnimation(0, -5, 0, 0);
		shake.setInterpolator(new OvershootInterpolator());
		shake.setDuration(100);
		// A repeat count of 3 in REVERSE mode gives four 100 ms runs (out, back, out, back), 400
		// ms in all, ending at the start position.
		shake.setRepeatCount(3);
		shake.setRepeatMode(Animation.REVERSE);
		v.startAnimation(shake);
	}


	public static Bundle buildSceneTransitionBundle(Activity activity, View coverView, String transitionName) {
		List<Pair<View, String>> pairs = new ArrayList<>();
		// With a null cover view the pair array is empty, so the bundle still builds but has no
		// shared element. transitionName must match the one set on the target screen's view.
		if (coverView != null) {
			pairs.add(Pair.create(coverView, transitionName));
		}
		ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs.toArray(
			new Pair[pairs.size()]
		));
		return options.toBundle();
	}

	/**
	 * 动态改变view的高度，动画方式
	 *
	 * @param view         View 对象
	 * @param targetHeight 目标高度
	 * @param duration     动画持续时间
	 * @param listener     动画监听器
	 */
	public static void animateHeight(final View view, final int targetHeight, long duration, Animator.AnimatorListener listener) {

		// The start height is read once, at call time. A view that has not been laid out yet
		// reports 0, so it grows from 0.
		final int startHeight = view.getHeight();
		final int finalStartHeight = startHeight;
		// Animates from 1 to 100 and turns each value into a fraction. For example, start 200 and
		// target 400 at value 50 give fraction 0.5 and a height of 300. The first frame (value 1)
		// already sets 202.
		ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int value = (Integer) animation.getAnimatedValue();
				float fraction = value / 100f;
				IntEvaluator intEvaluator = new IntEvaluator();
				Integer evaluate = intEvaluator.evaluate(fraction, finalStartHeight, targetHeight);
				// Writes straight into the existing LayoutParams, so the view must already have
				// them. requestLayout makes the new height take effect on the next layout pass.
				view.getLayoutParams().height = evaluate;
				view.requestLayout();
			}
		});
		if (listener != null) {
			valueAnimator.addListener(listener);
		}
		valueAnimator.setDuration(duration).start();
	}

}
