package unnamed;

import android.view.View;

public interface ScrollDirectionChecker {

	/**
	 * Checks whether the view can scroll up.
	 *
	 * @param content view to be checked
	 * @return true for can scroll
	 */
	boolean canScrollUp(View content);

	/**
	 * Checks whether the view can scroll down.
	 *
	 * @param content view to be checked
	 * @return true for can scroll
	 */
	boolean canScrollDown(View content);
}
