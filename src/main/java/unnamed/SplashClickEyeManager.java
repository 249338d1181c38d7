/*
 * Process-wide singleton that turns a full-screen splash ad view into a small floating view.
 * setSplashAd records the ad, its view and the ad view's size and recomputes the target size. show
 * then calls moveToContainer, which animates the view inside its original parent down to the
 * target size and corner, and on animation end moves it into a new FrameLayout wrapper placed in
 * another container. The shown flag changes only through setShown, and reset clears the ad and
 * view so show returns null until setSplashAd runs again.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.sceneadsdk.csjcore.TTSplashUtil;

/**
 * 穿山甲开屏广告帮助
 */
public class SplashClickEyeManager {
    private static final String TAG = AppPrefs.getStringValue("");

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile SplashClickEyeManager instance;

    /**
     * 开屏广告
     */
    private TTSplashAd splashAd;
    private View splashView;
    private int[] splashLocation = new int[2];
    /**
     * Fallback parent size recorded from the ad view in setSplashAd, used when the original parent
     * reports zero width or height.
     */
    private int splashViewWidth;
    private int splashViewHeight;

    /**
     * clickEye 宽度
     */
    private int clickEyeWidth;
    /**
     * clickEye 高度
     */
    private int clickEyeHeight;

    /**
     * 是否有ClickEye视图已添加
     */
    private boolean shown = false;

    /**
     * 摆放位置
     */
    private int gravity;
    /**
     * 距容器底部的距离
     */
    private int marginY;
    /**
     * 距容器左侧或右侧的距离
     */
    private int marginX;
    /**
     * 靠左放置
     */
    private static final int GRAVITY_LEFT = 0;
    /**
     * 靠右放置
     */
    private static final int GRAVITY_RIGHT = 1;

    /**
     * Length in milliseconds of the shrink animation, also passed to ClickEyeListener.onStart.
     */
    private int animationDuration;

    public static SplashClickEyeManager getInstance() {
        if (instance == null) {
            synchronized (SplashClickEyeManager.class) {
                if (instance == null) {
                    instance = new SplashClickEyeManager();
                }
            }
        }
        return instance;
    }

    private SplashClickEyeManager() {
        // No ad is set during construction, so this always takes the screen-based fallback size.
        updateClickEyeSize();
        marginX = PxUtils.dip2px(16);
        marginY = PxUtils.dip2px(100);
        gravity = GRAVITY_RIGHT;

        animationDuration = 300;
    }

    private void updateClickEyeSize() {
        int short_side =
                Math.min(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth());
        // The fallback uses 30% of the shorter screen side with a 9:16 shape, and the height is
        // integer arithmetic before Math.round, so a 1080 px side gives 324 x 576 (324*16/9 =
        // 576). When the ad supplies a dp size, both sides come from that array instead.
        if (splashAd == null || splashAd.getSplashClickEyeSizeToDp() == null) {

            clickEyeWidth = Math.round(0.3f * short_side);
            clickEyeHeight = Math.round(clickEyeWidth * 16 / 9);
        } else {
            clickEyeWidth = PxUtils.dip2px(splashAd.getSplashClickEyeSizeToDp()[0]);
            clickEyeHeight = PxUtils.dip2px(splashAd.getSplashClickEyeSizeToDp()[1]);
        }
    }

    /**
     * Clears only the ad and its view; shown, sizes and margins stay as they were.
     */
    public void reset() {
        this.splashAd = null;
        this.splashView = null;
    }

    public TTSplashAd getSplashAd() {
        return splashAd;
    }

    public boolean isShown() {
        return shown;
    }

    /**
     * 开屏广告 - 设置广告
     *
     * @param splashAd
     * @param decorView
     */
    public void setSplashAd(TTSplashAd splashAd, View decorView, View adView) {
        // Must run before show, which returns null while splashAd or splashView is null.
        this.splashAd = splashAd;
        this.splashView = decorView;
        // 计算坐标
        this.splashView.getLocationOnScreen(splashLocation);

        // The size is taken from adView, not decorView, and serves only as the fallback in
        // moveToContainer; it is 0 if adView has not been laid out.
        splashViewWidth = adView.getWidth();
        splashViewHeight = adView.getHeight();

        updateClickEyeSize();
    }

    /**
     * 开屏广告 - 设置是否已显示
     *
     * @param shown
     */
    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public interface ClickEyeListener {
        void onStart(int duration);

        void onEnd();
    }

    /**
     * 开屏广告 - 移动到指定容器
     */
    public ViewGroup moveToContainer(View clickEyeView, ViewGroup originalParent, ViewGroup container, ClickEyeListener listener) {
        // originalParent is dereferenced below without a check; show guards it before calling.
        if (null == clickEyeView || null == container) {
            return null;
        }

        final int[] originalLocation = new int[2];
        clickEyeView.getLocationOnScreen(originalLocation);

        final Context context = container.getContext();

        final int originalWidth = clickEyeView.getWidth();
        final int originalHeight = clickEyeView.getHeight();

        int originalParentWidth = originalParent.getWidth();
        int originalParentHeight = originalParent.getHeight();

        if (originalParentWidth == 0) {
            originalParentWidth = splashViewWidth;
        }

        if (originalParentHeight == 0) {
            originalParentHeight = splashViewHeight;
        }

        // view参数
        final float targetWidth = clickEyeWidth;
        // Float division because the targets are floats: a 1080 x 2340 view shrinking to 324 x 576
        // scales by 0.3 and about 0.246.
        final float scaleX = targetWidth / originalWidth;

        final float targetHeight = clickEyeHeight;
        final float scaleY = targetHeight / originalHeight;

        // Target top-left in the original parent's coordinates: with right gravity, a 1080 x 2340
        // parent, margins of 48 and 300 px and a 324 x 576 target, x = 1080 - 48 - 324 = 708 and y
        // = 2340 - 300 - 576 = 1464.
        final float marginX = gravity == GRAVITY_LEFT ? this.marginX : originalParentWidth - this.marginX - clickEyeWidth;
        final float marginY = originalParentHeight - this.marginY - clickEyeHeight;
        final float clickEyeX = marginX;
        final float clickEyeY = marginY;

        // Re-adding with explicit params at the view's current size makes the animation start from
        // the full-size view inside a known parent.
        TTSplashUtil.removeFromParent(clickEyeView);
        originalParent.addView(clickEyeView, new FrameLayout.LayoutParams(originalWidth, originalHeight));

        final FrameLayout wrapper = new FrameLayout(context);


        // Pivot at the top-left corner so scaling shrinks towards that corner and x/y put the
        // shrunk view exactly at the computed target; the OvershootInterpolator with tension 0
        // decelerates into the target without passing it.
        clickEyeView.setPivotX(0f);
        clickEyeView.setPivotY(0f);
        clickEyeView
                .animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .x(clickEyeX)
                .y(clickEyeY)
                .setInterpolator(new OvershootInterpolator(0))
                .setDuration(animationDuration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (listener != null) {
                            listener.onStart(animationDuration);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Scale and position are undone because the wrapper now gives the view its
                        // small size through layout instead of scaling.
                        TTSplashUtil.removeFromParent(clickEyeView);

                        clickEyeView.setScaleX(1f);
                        clickEyeView.setScaleY(1f);
                        clickEyeView.setX(0);
                        clickEyeView.setY(0);

                        int[] location2 = new int[2];
                        container.getLocationOnScreen(location2);
                        // Converts the target point into the container's coordinates by adding the
                        // view's original screen offset and subtracting the container's screen
                        // position: a container at screen y 72 with the view first at y 0 gives
                        // toY = 1464 - 72 = 1392.
                        float toX = clickEyeX - location2[0] + originalLocation[0];
                        float toY = clickEyeY - location2[1] + originalLocation[1];

                        wrapper.addView(clickEyeView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        FrameLayout.LayoutParams wrapperLayoutParams = new FrameLayout.LayoutParams(clickEyeWidth, clickEyeHeight);
                        container.addView(wrapper, wrapperLayoutParams);


                        wrapper.setTranslationX(toX);
                        wrapper.setTranslationY(toY);


                        if (listener != null) {
                            listener.onEnd();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

        // The wrapper is returned at once but stays empty until the animation ends; onEnd marks
        // when it holds the view.
        return wrapper;
    }

    /**
     * 开屏广告 - 展示
     *
     * @param container 展示容器
     * @param listener  回调
     */
    public ViewGroup show(ViewGroup originalParent, ViewGroup container, ClickEyeListener listener) {
        // Returns null when either group is missing or no ad is set; this method does not change
        // the shown flag.
        if (originalParent == null || container == null) {
            return null;
        }

        if (splashAd == null || splashView == null) {
            return null;
        }

        ViewGroup splashFrame = moveToContainer(splashView, originalParent, container, listener);

        return splashFrame;
    }
}
