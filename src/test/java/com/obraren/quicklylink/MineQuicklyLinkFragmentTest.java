/*
 * Hosts MineQuicklyLinkFragment in a bare activity and checks its profile page through view
 * binding: app name and version, the settings list, cache clearing, and a push switch saved in
 * SpUtil. Two tests call the settings adapter directly. They bind two items in turn into one view
 * holder to check that a reused row shows only the parts of the item bound last.
 */
package com.obraren.quicklylink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.business.module.person.CommonCenterAdapter;
import com.obraren.business.module.person.CommonCenterItem;
import com.obraren.business.module.person.ItemStyle;
import com.obraren.quicklylink.databinding.FragmentQuicklyLinkFakeMineBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import unnamed.SpUtil;

@RunWith(RobolectricTestRunner.class)
public class MineQuicklyLinkFragmentTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Each call builds a new activity and fragment, so a second call sees only what was saved, not
     * the earlier views.
     */
    private FragmentQuicklyLinkFakeMineBinding showMine() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MineQuicklyLinkFragment fragment = new MineQuicklyLinkFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return FragmentQuicklyLinkFakeMineBinding.bind(fragment.getView());
    }

    @Test
    public void mineShowsAppNameVersionAndSettings() {
        // The version name is set on the package info before the fragment is shown, so the page
        // finds it when it comes up.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.2";
        FragmentQuicklyLinkFakeMineBinding binding = showMine();

        assertEquals(app.getString(R.string.app_name), binding.appName.getText().toString());
        assertEquals("1.0.2", binding.versionTv.getText().toString());
        assertEquals(4, ((RecyclerView) binding.baseSetting.findViewById(R.id.setting_rv)).getAdapter().getItemCount());
    }

    @Test
    public void mineClearCacheEmptiesTheCacheAndToasts() throws IOException {
        // A 2048-byte file in the cache directory gives the clear action something to delete.
        File cached = new File(app.getCacheDir(), "page.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        FragmentQuicklyLinkFakeMineBinding binding = showMine();
        binding.clearCache.performClick();
        // Idled so that any work the click posted to the main looper has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(cached.exists());
        assertEquals("缓存清理完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void minePushSwitchIsSavedAndShownAgain() {
        // The first fragment's switch is tapped. The second showMine() builds a new page, which
        // must read the saved state back as checked.
        showMine().switchBtn.performClick();
        assertTrue(SpUtil.getInstance().getBoolean("PUSH_BTN_STATUS"));
        assertTrue(showMine().switchBtn.isChecked());
    }

    @Test
    public void settingRowOnceAPlaceholderShowsItsContentWhenReused() {
        RecyclerView list = showMine().baseSetting.findViewById(R.id.setting_rv);
        CommonCenterAdapter adapter = (CommonCenterAdapter) list.getAdapter();
        // Position 0 is a placeholder and position 1 a normal arrow row. Binding 0 and then 1 into
        // the same holder mimics a placeholder row being recycled.
        adapter.bindData(Arrays.asList(new CommonCenterItem(ItemStyle.PLACEHOLDER),
                new CommonCenterItem("关于我们", R.drawable.ic_about_us, ItemStyle.ARROW)));
        // The holder is created and bound by hand instead of through the RecyclerView, so the test
        // controls its reuse.
        CommonCenterAdapter.SettingViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);

        assertEquals(View.GONE, holder.itemView.findViewById(R.id.setting_blank_view).getVisibility());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.setting_common_view).getVisibility());
    }

    @Test
    public void settingRowReusedForAnotherRowShowsOnlyThatRowsParts() {
        RecyclerView list = showMine().baseSetting.findViewById(R.id.setting_rv);
        CommonCenterAdapter adapter = (CommonCenterAdapter) list.getAdapter();
        // The arrow row has an icon and the switch row has none. After the switch row is bound
        // over the arrow row, the icon and the arrow must be hidden and the switch shown.
        adapter.bindData(Arrays.asList(new CommonCenterItem("关于我们", R.drawable.ic_about_us, ItemStyle.ARROW),
                new CommonCenterItem("消息推送", ItemStyle.SWITCH)));
        CommonCenterAdapter.SettingViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);

        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.setting_split_line).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.setting_item_icon).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.end_arrow_icon).getVisibility());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.switch_btn).getVisibility());
    }
}
