/*
 * Helpers that fit an activity's views and status bar around the system bar, mostly by delegating
 * to BarUtils and ImmersiveBarHelper; the two styling methods ignore a null activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.BarUtils;

public class StatusBarUtils {
    public static void addStatusBarPadding(ViewGroup viewGroup) {
        int navHeight = BarUtils.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        // Height and top padding grow by the same amount: a height of 56 and a 24-pixel bar give
        // 80 with 24 of top padding. Repeated calls add up, and the side and bottom padding are
        // reset to 0.
        layoutParams.height += navHeight;
        viewGroup.setPadding(0, navHeight, 0, 0);
        viewGroup.setLayoutParams(layoutParams);
    }

    public static void setContentFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        View childAt;
        View contentView = activity.findViewById(android.R.id.content);
        // Does nothing when the content view is not a ViewGroup or has no first child.
        if (!(contentView instanceof ViewGroup) || (childAt = ((ViewGroup) contentView).getChildAt(0)) == null) {
            return;
        }
        childAt.setFitsSystemWindows(fitSystemWindows);
    }

    public static void setStatusBarFullscreen(Activity activity, boolean fullscreen) {
        if (activity == null) {
            return;
        }
        boolean tinted = !fullscreen;
        // Fullscreen passes a colour of 0; otherwise a fixed non-zero colour is applied.
        ImmersiveBarHelper.applyStatusBarStyle(activity, tinted, 0, tinted ? 855638016 : 0);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        ImmersiveBarHelper.setStatusBarColor(activity, color);
    }
}
