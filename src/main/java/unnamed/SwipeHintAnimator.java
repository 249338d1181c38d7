/*
 * Singleton that slides a view across the screen and back as a looping hint. showHint builds four
 * translation animators for the given view and calls playSequence, which chains them in a new
 * AnimatorSet. When the set ends and looping is still on, the end listener plays the sequence
 * again. hideHint only clears looping, so the current cycle runs to its end and then stops.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.obraren.app.AppPrefs;
import com.obraren.toolutil.log.Logger;

/**
 * 滑动提示动画，循环播放四段位移动画
 */
public class SwipeHintAnimator {
    private static final String TAG = AppPrefs.getStringValue("");

    /**
     * 是否正在显示提示
     */
    private static boolean showing = false;

    /**
     * 是否循环
     */
    private boolean looping = false;

    private ObjectAnimator firstSlideAnimator;
    private ObjectAnimator secondSlideAnimator;
    private ObjectAnimator thirdSlideAnimator;
    private ObjectAnimator fourthSlideAnimator;

    private AnimatorSet animatorSet;

    public static boolean isShowing() {
        return showing;
    }

    private static SwipeHintAnimator instance;

    /**
     * Created lazily on first call, without locking.
     */
    public static SwipeHintAnimator getInstance() {
        if (instance == null) {
            instance = new SwipeHintAnimator();
        }
        return instance;
    }

    /**
     * 动画结束后，若仍处于循环模式则重新播放
     */
    private void addEndListener() {
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 循环中
                if (looping) {
                    // A fresh AnimatorSet is built on every pass, reusing the same four animators.
                    restartSequence();
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void restartSequence() {
        playSequence();
    }

    /**
     * 显示提示
     */
    public void showHint(View attentionView) {
        // Leaves the same gap on the right as the view has on the left: screen 1080, left 40,
        // width 100 gives 1080 - 80 - 100 = 900.
        float attentionView_iconWidth = attentionView.getRight() - attentionView.getLeft();
        float moveDistance =
                com.obraren.toolutil.screen.ScreenSizeUtil.getScreenWidth() - attentionView.getLeft() * 2 - attentionView_iconWidth;

        // Two legs run out from the start to moveDistance and two run back; the animated property
        // is named by a value from AppPrefs.
        firstSlideAnimator =
                ObjectAnimator.ofFloat(attentionView, AppPrefs.getStringValue(""), 0.0f, moveDistance);
        secondSlideAnimator =
                ObjectAnimator.ofFloat(attentionView, AppPrefs.getStringValue(""), 0.0f, moveDistance);
        thirdSlideAnimator =
                ObjectAnimator.ofFloat(attentionView, AppPrefs.getStringValue(""), moveDistance, 0.0f);
        fourthSlideAnimator =
                ObjectAnimator.ofFloat(attentionView, AppPrefs.getStringValue(""), moveDistance, 0.0f);

        // playSequence uses these animator fields, so showHint has to run before it.
        playSequence();
        showing = true;

        HintShowNotifier.notifyShown();

        Logger.log(TAG, AppPrefs.getStringValue(""));
    }

    /**
     * 停止提示
     */
    public void hideHint() {
        looping = false;
        Logger.log(TAG, AppPrefs.getStringValue(""));
    }


    /**
     * 播放动画，若已在播放则只开启循环模式
     */
    public void playSequence() {
        // Set before the running check, so a call while the set is running turns looping back on
        // after hideHint.
        looping = true;

        if (animatorSet != null && animatorSet.isRunning()) {
            return;
        }

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(firstSlideAnimator, secondSlideAnimator, thirdSlideAnimator,
                fourthSlideAnimator);
        // AnimatorSet.setDuration applies to every child, so each leg takes 1500 ms and one cycle
        // about 6000 ms.
        animatorSet.setDuration(1500);
        // Each new set gets its own end listener, so each set carries exactly one.
        addEndListener();
        animatorSet.start();
    }
}
