/*
 * Base for ad views. The constructor inflates the subclass's layout against the container's view
 * without attaching it, then calls initViews. Because both abstract methods run inside this
 * constructor, they execute before the subclass's own field initializers and constructor body.
 * destroy clears only parent; the inflated view stays reachable through getContainer.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * 廣告視圖的父類
 */
public abstract class ViewHolder implements MaterialAdView {

    protected AdContainer parent;

    protected View view;

    ViewHolder(AdContainer container) {
        this.parent = container;
        this.view = LayoutInflater.from(container.getContext()).inflate(getLayoutId(), container.getContainerView(), false);
        initViews();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 初始化view
     */
    protected abstract void initViews();

    protected <T extends View> T findView(@IdRes int id) {
        // Returns null when no view was inflated; otherwise the result comes from findViewById,
        // which is null for an id the layout lacks.
        return view == null ? null : view.findViewById(id);
    }

    @Override
    public void destroy() {
        this.parent = null;
    }

    @Override
    public View getContainer() {
        return view;
    }
}
