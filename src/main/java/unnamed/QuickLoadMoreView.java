/*
 * Supplies the load-more layout and the ids of its load-end, load-fail and loading views to the
 * parent ViewVisibilityHelper.
 */
package unnamed;

import com.chad.library.R;

public final class QuickLoadMoreView extends ViewVisibilityHelper {

    @Override
    public int getLayoutId() {
        return R.layout.brvah_quick_view_load_more;
    }

    @Override
    protected int getFirstViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    protected int getSecondViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getFourthViewId() {
        return R.id.load_more_loading_view;
    }
}
