/*
 * Hosts BaiDuNewsFragment in a FragmentActivity and checks how the content SDK's load answer fills
 * its ViewPager2 and TabLayout, including a null channel list and an answer that arrives after the
 * activity finished. It also checks that TabFragmentFactory routes the home tabs' URLs to this
 * fragment and to KsVideoFragment. setUp adds the fragment with commitNow, and each test drains
 * the main looper so the load and its answer have run before views are read.
 */
package com.obraren.page.bdnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obraren.content.info.InfoLoader;
import com.obraren.content.info.InfoParams;
import com.obraren.page.R;
import com.obraren.page.ksvideo.KsVideoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppHelper;
import unnamed.TabFragmentFactory;

@RunWith(RobolectricTestRunner.class)
public class BaiDuNewsFragmentTest {

    private ActivityController<FragmentActivity> controller;
    private BaiDuNewsFragment fragment;

    @Before
    public void setUp() {
        AppHelper.init(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        fragment = new BaiDuNewsFragment();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
    }

    /** lazyInit loads through the content SDK; its answer fills the pager and the tabs. */
    @Test
    public void loadFillsChannelPages() {
        // After the answer runs, one channel gives one page and one tab, and the tab's custom view
        // is a TextView holding the channel name.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = fragment.requireView().findViewById(R.id.view_pager);
        TabLayout tabs = fragment.requireView().findViewById(R.id.tab_layout);
        assertEquals(1, pager.getAdapter().getItemCount());
        assertEquals(1, tabs.getTabCount());
        assertEquals("推荐", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
    }

    /** The SDK may report a load with no channel list: the pager stays empty and nothing throws. */
    @Test
    public void loadWithoutChannelsLeavesPagerEmpty() {
        shadowOf(Looper.getMainLooper()).idle();
        // Calling onLoaded directly with a null channel list after the normal answer has filled a
        // page; the adapter then has zero items and nothing throws.
        fragment.onLoaded(new InfoLoader(InfoParams.newBuilder("").build()), null);
        ViewPager2 pager = fragment.requireView().findViewById(R.id.view_pager);
        assertEquals(0, pager.getAdapter().getItemCount());
    }

    /** The home opens both tabs by their routes. */
    @Test
    public void homeTabRoutesOpenNewsAndVideo() {
        // The last path segment of the route URL picks the fragment class.
        assertTrue(TabFragmentFactory.create("https://tab/video/BaiDuNewsFragment", "") instanceof BaiDuNewsFragment);
        assertTrue(TabFragmentFactory.create("https://tab/video/KsVideoFragment", "") instanceof KsVideoFragment);
    }

    /** The answer comes back after the screen closed: the error path leaves the pager empty. */
    @Test
    public void loadErrorLeavesPagerEmpty() {
        // Finishing before the looper drains means the load's answer arrives after the screen has
        // closed.
        controller.get().finish();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = fragment.requireView().findViewById(R.id.view_pager);
        assertEquals(0, pager.getAdapter().getItemCount());
    }
}
