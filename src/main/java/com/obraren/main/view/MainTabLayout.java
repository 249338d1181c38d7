/*
 * A horizontal bottom bar that builds one MainTabView per MainTabBean and keeps them in step with
 * a ViewPager2. setTabs reuses existing children by position, creates missing ones, trims extras
 * and picks the initial highlight. Clicks pass through OnTabClickListener, whose
 * DelayClickListener delegate moves the pager to the tag's index without animation. selectTab
 * repaints only the previous and new tabs and sets the activity title. The layout registers with
 * EventBus on construction and unregisters on detach or on an AppDestroyEvent; a LegacyBase event
 * jumps the pager to a remembered tab.
 */
package com.obraren.main.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.obraren.app.AppPrefs;
import com.obraren.business.tab.DelayClickListener;
import com.obraren.main.R;
import com.obraren.main.tab.OnTabClickListener;
import com.obraren.main.tab.bean.MainTabBean;
import com.obraren.tool.utils.DensityUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppDestroyEvent;
import unnamed.LegacyBase;

public class MainTabLayout extends LinearLayout {


    /**
     * A tab whose title equals this string has its index stored in targetIndex by setTabs.
     */
    private static final String defaultTitle = AppPrefs.getStringValue("");
    private static final String fallbackTitle = AppPrefs.getStringValue("");
    private int selectedIndex;
    private int textColorNormal;
    private int textColorSelected;
    /**
     * Icon caches keyed by MainTabBean.id. They are handed by reference to every child
     * MainTabView, which fills them as Glide loads finish.
     */
    private HashMap<Integer, Drawable> normalIcons;
    private HashMap<Integer, Drawable> selectedIcons;
    private ViewPager2 viewPager;
    private List<MainTabBean> tabs;
    private OnTabClickListener clickListener;
    /**
     * Stays -1 until setTabs finds a tab titled defaultTitle. The loop does not break, so the last
     * matching tab wins. If a later call finds no match, the earlier value is kept.
     */
    private int targetIndex = -1;


    public MainTabLayout(Context context) {
        super(context);

        initialize();
    }



    public MainTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initialize();
    }

    public MainTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize();
    }

    private MainTabView createTabView(MainTabBean data) {
        MainTabView tab = new MainTabView(getContext());
        tab.setDrawables(normalIcons, selectedIcons);
        // Tabs get zero width and weight 1, so they share the bar's width equally.
        addView(tab, createLayoutParams(data));
        tab.setOnClickListener(clickListener);
        return tab;
    }

    private void initialize() {

        textColorNormal = getResources().getColor(R.color.color_a5abbb);
        textColorSelected = getResources().getColor(R.color.color_0090ff);

        normalIcons = new HashMap<>();
        selectedIcons = new HashMap<>();

        EventBus.getDefault().register(this);
    }

    private LayoutParams createLayoutParams(MainTabBean data) {

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.weight = 1;

        // A center tab gets a fixed 78dp height instead of wrapping its content.
        if (Boolean.parseBoolean(data.center)) {
            lp.height = DensityUtils.dp2px(78);
        }

        return lp;
    }

    /**
     * Updates selectedIndex, then unbinds the previous child and highlights the new one. Passing
     * null to bindTab keeps each child's bound bean. position must be a valid index into tabs, or
     * tabs.get throws.
     */
    public void selectTab(int position) {

        int oldPosition = selectedIndex;
        selectedIndex = position;

        MainTabBean data = tabs.get(position);
        if (data == null) {
            return;
        }

        //对于activity的类型, 需要同步设置title
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setTitle(data.title);
        }

        // When position is unchanged, only the second bindTab runs, so the tab is not first
        // redrawn as unselected.
        if (oldPosition != position) {

            if (getChildAt(oldPosition) != null)
                ((MainTabView) getChildAt(oldPosition)).bindTab(null, false);
        }

        if (getChildAt(selectedIndex) != null)
            ((MainTabView) getChildAt(selectedIndex)).bindTab(null, true);

    }

    public void setViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    private final DelayClickListener delayClickListener = new DelayClickListener() {
        @Override
        public void onDelayClick(View v) {
            if (viewPager != null) {
                int index = ((MainTabBean)v.getTag()).index;
                viewPager.setCurrentItem(index, false);
            }
        }
    };


    public void setTabs(List<MainTabBean> tabs) {

        this.tabs = tabs;

        // A new listener is built on every call, with a null LifecycleOwner. Only newly created
        // tab views receive it; reused children keep the listener from the call that created them.
        this.clickListener = new OnTabClickListener(null, delayClickListener);


        // Highlights the first tab with defaultShow, or tab 0 if none has it. Example: flags
        // [false, true, true] give defaultIndex 1.
        int defaultIndex = 0;
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).defaultShow) {
                defaultIndex = i;
                break;
            }
        }

        for (int i = 0; i < this.tabs.size(); i++) {
            MainTabBean data = this.tabs.get(i);
            MainTabView view;
            // Children are matched to beans by position, and an existing view is rebound rather
            // than recreated.
            if (getChildAt(i) == null) {
                view = createTabView(data);
            } else {
                view = ((MainTabView) getChildAt(i));
            }
            view.setTag(data);
            view.setTextColors(textColorNormal, textColorSelected);
            view.bindTab(data, i == defaultIndex);

            if (Boolean.parseBoolean(data.center)) {
                view.applyIconSize();
                view.setBackgroundVisible(true);
            }

            if (defaultTitle.equals(data.title)) {
                targetIndex = i;
            }
        }

        int newSize = tabs.size();
        int oldSize = getChildCount();

        // Removes surplus children from the end backwards, so indices still to be removed stay
        // valid. Example: with 5 old views and 3 tabs, indices 4 and then 3 are removed.
        if (newSize < oldSize) {
            for (int i = oldSize - 1; i >= newSize; i--) {
                removeViewAt(i);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleApplicationDestroyEvent(AppDestroyEvent evt) {

        if (evt != null) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleWheelEvent(LegacyBase event) {
        if (event != null) {
            // Uses the pager's default smooth scroll, unlike tab clicks, which jump without
            // animation.
            viewPager.setCurrentItem(targetIndex);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        EventBus.getDefault().unregister(this);
        // Clears only the layout's own references. Each child keeps its reference until it
        // detaches.
        normalIcons = null;
        selectedIcons = null;
    }
}
