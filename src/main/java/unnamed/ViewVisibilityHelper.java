/*
 * Shows or hides three views in a list-item holder by mode: mode 1 shows all, 2 hides the fourth,
 * 3 hides the second and 4 hides the first. Subclasses supply the layout and the view ids. setMode
 * only stores the mode, and nothing changes on screen until applyMode writes it into a holder. The
 * override flag decides isVisibleNow only when a first view id exists.
 */
package unnamed;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * view可见性同用类
 */
public abstract class ViewVisibilityHelper {

    //mode模式
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;

    /**
     * 模式1，所有View显示
     * 模式2，隐藏第四个View
     * 模式3，隐藏第二个View
     * 模式4，隐藏第一个View
     */
    private int mode = MODE_ONE;

    /**
     * Starts false, so a helper that has a first view reports itself not visible until
     * setVisibleOverride is called.
     */
    private boolean visibleOverride = false;

    public abstract
    @LayoutRes
    int getLayoutId();

    // 第一个控制可见性的view
    protected abstract
    @IdRes
    int getFirstViewId();

    protected abstract
    @IdRes
    int getSecondViewId();

    protected abstract
    @IdRes
    int getFourthViewId();

    public void applyMode(BaseViewHolder holder) {
        // Each case sets all three views, so a holder reused from another mode is fully reset. A
        // mode outside 1 to 4 leaves the views as they are.
        switch (mode) {
            case MODE_ONE:
                hideFourthView(holder, false);
                hideSecondView(holder, false);
                hideFirstView(holder, false);
                break;
            case MODE_TWO:
                hideFourthView(holder, true);
                hideSecondView(holder, false);
                hideFirstView(holder, false);
                break;
            case MODE_THREE:
                hideFourthView(holder, false);
                hideSecondView(holder, true);
                hideFirstView(holder, false);
                break;
            case MODE_FOUR:
                hideFourthView(holder, false);
                hideSecondView(holder, false);
                hideFirstView(holder, true);
                break;
        }
    }

    private void hideFirstView(BaseViewHolder holder, boolean hide) {
        int id = getFirstViewId();
        // A first view id of 0 means there is no such view, so it is skipped. The second and
        // fourth ids are always applied.
        if (id != 0) {
            holder.setGone(id, hide);
        }
    }

    private void hideSecondView(BaseViewHolder holder, boolean hide) {
        holder.setGone(getSecondViewId(), hide);
    }

    private void hideFourthView(BaseViewHolder holder, boolean hide) {
        holder.setGone(getFourthViewId(), hide);
    }

    /**
     * 设置view显示模式，默认模式一显示View标志位
     */
    public void setMode(int mode) {
        // No range check: a value outside 1 to 4 makes applyMode do nothing.
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    /**
     * 当前是否可见
     */
    @Deprecated
    public boolean isVisibleOverride() {
        return visibleOverride;
    }

    /**
     * 没有第一个控制view时总是可见
     */
    public final boolean isVisibleNow() {
        // Without a first view id the result is true whatever the override flag holds.
        if (getFirstViewId() == 0) {
            return true;
        } else {
            return visibleOverride;
        }
    }

    /**
     * 设置View可见性
     */
    public final void setVisibleOverride(boolean overrideOperation) {
        this.visibleOverride = overrideOperation;
    }
}
