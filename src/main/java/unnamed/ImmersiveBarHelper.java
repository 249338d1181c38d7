/*
 * Sets the status bar color and the system UI visibility flags on an Activity's window.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * 状态栏颜色与沉浸式布局
 */
public class ImmersiveBarHelper {

    /**
     * @param tinted false 时内容延伸到状态栏下
     */
    public static void applyStatusBarStyle(Activity activity, boolean tinted, int flags, int color) {
        Window window = activity.getWindow();
        // Flags are ORed into the current visibility, so nothing already set is cleared.
        int visibility = window.getDecorView().getSystemUiVisibility() | flags;
        if (!tinted) {
            // These two flags let the layout extend under the status bar while keeping the insets
            // stable.
            visibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        window.getDecorView().setSystemUiVisibility(visibility);
        // Window.setStatusBarColor needs API 21 or later.
        window.setStatusBarColor(color);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
