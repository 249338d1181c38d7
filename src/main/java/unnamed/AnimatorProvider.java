package unnamed;

import android.animation.Animator;
import android.view.View;

/**
 * 动画提供者
 */
public interface AnimatorProvider {

    /**
     * 创建动画
     *
     * @param targetView 需要实现动画效果的布局
     */
    Animator[] createAnimators(View targetView);

}
