/*
 * Draws one bottom-bar tab: an icon that can play GIFs, an optional background image and a title.
 * bindTab stores the bean and the selection flag; refreshViews then loads the selected or
 * unselected icon URL through Glide and colours the title. Loaded drawables go into maps supplied
 * by setDrawables, keyed by the bean's id; this class only writes to them. setTextColors and
 * setDrawables should run before the first bindTab, because refreshViews and the load callbacks
 * use their values.
 */
package com.obraren.main.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obraren.app.AppPrefs;
import com.obraren.main.R;
import com.obraren.main.tab.bean.MainTabBean;
import com.obraren.tool.utils.DensityUtils;

import java.util.HashMap;

import pl.droidsonroids.gif.GifImageView;

public class MainTabView extends RelativeLayout {

    private GifImageView iconView;
    private ImageView backgroundView;
    private TextView nameView;
    /**
     * Kept apart from View.isSelected(). It only decides which icon URL and text colour
     * refreshViews uses.
     */
    private boolean selected = false;
    private MainTabBean tabBean;
    private HashMap<Integer, Drawable> normalDrawables;
    private HashMap<Integer, Drawable> selectedDrawables;
    private int normalTextColor;
    private int selectedTextColor;

    public MainTabView(Context context) {
        super(context);
        initViews(context);
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MainTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {

        // attachToRoot is true, so the inflated children become part of this RelativeLayout and
        // findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.main_tab_view, this, true);

        iconView = findViewById(R.id.tab_icon);
        backgroundView = findViewById(R.id.iv_tab_bg);
        nameView = findViewById(R.id.tab_name);
    }

    /**
     * Takes the GIF path when the lowercased URL ends with the suffix from AppPrefs, and a plain
     * drawable load otherwise. Either way the result is stored in drawables under index and shown
     * in imageView. A null url is treated as empty so toLowerCase cannot fail.
     */
    private void loadIcon(Context context, GifImageView imageView, String url, HashMap drawables, int index) {

        if (url == null) url = "";

        if (url.toLowerCase().endsWith(AppPrefs.getStringValue(""))) {

            // DiskCacheStrategy.DATA caches only the original downloaded bytes, not transformed
            // results.
            Glide.with(context).asGif().load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(new SimpleTarget<GifDrawable>() {
                        @Override
                        public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {

                            drawables.put(index, resource);
                            if (imageView != null) {
                                imageView.setImageDrawable(resource);
                                // The GIF is started explicitly after it is set. startGif ignores
                                // drawables that are not GIFs.
                                startGif(resource);
                            }
                        }
                    });
        } else {

            Glide.with(context).load(url)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                            drawables.put(index, resource);
                            if (imageView != null) {
                                imageView.setImageDrawable(resource);
                            }
                        }
                    });
        }
    }

    private void startGif(Drawable resource) {
        if (resource instanceof GifDrawable) {
            ((GifDrawable)resource).start();
        }
    }

    private void refreshViews() {
        Context context = getContext();

        // The bean id, not the tab position, keys the drawable maps. tabBean must already be set
        // by a bindTab call with non-null data.
        int index = this.tabBean.id;

        this.iconView.setVisibility(VISIBLE);


        if (this.selected) {
            loadIcon(context, iconView, tabBean.iconSelected, selectedDrawables, index);
        } else {
            loadIcon(context, iconView, tabBean.iconUnselected, normalDrawables, index);
        }

        this.nameView.setText(tabBean.title);

        if (selected) {
            nameView.setTextColor(selectedTextColor);
        } else {
            nameView.setTextColor(normalTextColor);
        }

    }

    public MainTabBean getTabBean() {
        return tabBean;
    }

    public void bindTab(MainTabBean data, boolean selected) {

        // A null bean keeps the previous one, so selectTab can change only the highlight. The icon
        // is still reloaded.
        if (data != null) this.tabBean = data;

        this.selected = selected;

        refreshViews();
    }


    public void applyIconSize() {

        if (iconView == null) return;

        // The cast succeeds only if the icon's direct parent in main_tab_view is a RelativeLayout.
        RelativeLayout.LayoutParams lp = (LayoutParams) iconView.getLayoutParams();
        // Center tabs get a 48dp square icon with a 10dp top margin.
        lp.width = DensityUtils.dp2px(48);
        lp.height = DensityUtils.dp2px(48);
        lp.topMargin = DensityUtils.dp2px(10);
        iconView.setLayoutParams(lp);
    }

    public void setBackgroundVisible(boolean visible) {

        if (backgroundView == null) return;

        if (visible) {
            backgroundView.setVisibility(VISIBLE);
        } else {
            backgroundView.setVisibility(GONE);
        }
    }

    public void setTextColors(int normal, int selected) {
        this.normalTextColor = normal;
        this.selectedTextColor = selected;
    }

    public void setDrawables(HashMap normalDrawables, HashMap selectedDrawables) {
        this.normalDrawables = normalDrawables;
        this.selectedDrawables = selectedDrawables;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Only the field references are cleared. Loads already started still write into the maps
        // captured by loadIcon.
        normalDrawables = null;
        selectedDrawables = null;
    }
}
