/*
 * Single-method contract for showing a guide on a given activity.
 */
package unnamed;

import android.app.Activity;

/**
 * 在页面上展示引导
 */
public interface ActivityHandler {

    void showGuide(Activity activity);
}
