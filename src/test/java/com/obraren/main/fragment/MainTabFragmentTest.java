/*
 * Builds MainTabFragment from tabs fetched through ModuleTabRepository from the server
 * HomeTestSupport starts, then checks the tab strip, the ViewPager2 pages and the EventBus
 * registration. setUp waits for the fetch, passes the list in the arguments under the key
 * getTAB_LIST returns, adds the fragment, and pumps the looper so the pages exist before any test
 * runs. Pages are found by the tags ViewPager2's FragmentStateAdapter gives its fragments.
 */
package com.obraren.main.fragment;

import static com.obraren.main.HomeTestSupport.startServer;
import static com.obraren.main.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.obraren.main.R;
import com.obraren.main.tab.bean.MainTabBean;
import com.obraren.main.view.MainTabLayout;
import com.obraren.server.AppServerStub;
import com.obraren.tool.network.response.IResponse;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ModuleTabRepository;

@RunWith(RobolectricTestRunner.class)
public class MainTabFragmentTest {

    private AppServerStub server;
    private FragmentActivity activity;
    private MainTabFragment fragment;

    @Before
    public void showServerTabs() throws Exception {
        server = startServer();
        AtomicReference<ArrayList<MainTabBean>> tabs = new AtomicReference<>();
        ModuleTabRepository.fetchMainTabs(new IResponse<ArrayList<MainTabBean>>() {
            @Override
            public void onSuccess(ArrayList<MainTabBean> data) {
                tabs.set(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failed fetch throws from the callback, because every test here depends on the
                // tab list.
                throw new AssertionError(code + " " + msg);
            }
        });
        // Pumps the main looper until onSuccess has stored the list.
        waitFor(() -> tabs.get() != null);

        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList(MainTabFragment.getTAB_LIST(), tabs.get());
        fragment = new MainTabFragment();
        fragment.setArguments(arguments);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // A condition that is always true skips the loop, so this drains the main looper once,
        // letting the pager attach its first pages.
        waitFor(() -> true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void showsOneTabAndOnePagePerServerTab() {
        MainTabLayout tabLayout = fragment.requireView().findViewById(R.id.main_tab_layout);
        // One child view per tab in the data file; the second tab's label is WiFi.
        assertEquals(3, tabLayout.getChildCount());
        assertEquals("WiFi", ((TextView) tabLayout.getChildAt(1).findViewById(R.id.tab_name)).getText().toString());
        assertEquals(3, pager().getAdapter().getItemCount());
        assertEquals(0, pager().getCurrentItem());
    }

    @Test
    public void tapOnTabSwitchesPage() throws Exception {
        MainTabLayout tabLayout = fragment.requireView().findViewById(R.id.main_tab_layout);
        tabLayout.getChildAt(1).performClick();
        // Draining the looper after the click lets the pager apply the page change.
        waitFor(() -> true);
        assertEquals(1, pager().getCurrentItem());
    }

    @Test
    public void tabUrlOpensItsRoutedFragmentOrErrorFragment() {
        // The first two tab URLs route to these fragment classes; the third tab's URL has no
        // route, so it falls back to ErrorFragment.
        assertEquals("com.obraren.quicklylink.MineQuicklyLinkFragment", page(0).getClass().getName());
        assertEquals("com.obraren.quicklylink.MainFragment", page(1).getClass().getName());
        assertTrue(page(2) instanceof ErrorFragment);
    }

    @Test
    public void tabLayoutLeavesTheEventBusWithItsPage() {
        MainTabLayout tabLayout = fragment.requireView().findViewById(R.id.main_tab_layout);
        // The tab layout is registered while its page is shown; removing the fragment must
        // unregister it so EventBus keeps no reference to the removed view.
        assertTrue(EventBus.getDefault().isRegistered(tabLayout));
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();

        assertFalse(EventBus.getDefault().isRegistered(tabLayout));
    }

    private ViewPager2 pager() {
        return fragment.requireView().findViewById(R.id.view_pager);
    }

    /** ViewPager2's FragmentStateAdapter tags each page "f" + its item id. */
    private Fragment page(int position) {
        // Looks up the page's fragment through the FragmentManager by its item id; it is null if
        // the pager has not created that page.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + pager().getAdapter().getItemId(position));
    }
}
