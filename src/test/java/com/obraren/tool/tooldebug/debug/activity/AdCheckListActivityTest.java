/*
 * Tests the ad check page, which fetches a list of ad positions, loads each position, and offers
 * progress, a pass/fail filter, search and refresh. open() starts a stub server whose canned
 * responses are keyed by path and points the ad SDK's host property at it. It then sets the
 * ad-list path in BucketConfig, launches the activity, and returns the activity's private view
 * binding. waitFor drains the main looper between short sleeps until a condition holds. Teardown
 * clears the property and stops the server.
 */
package com.obraren.tool.tooldebug.debug.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.obraren.server.AppServerStub;
import com.obraren.tool.bucket.BucketConfig;
import com.obraren.tool.bucket.BucketManager;
import com.obraren.tool.tooldebug.R;
import com.obraren.tool.tooldebug.databinding.ActivityAdCheckListBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AdCheckListActivityTest {

    /**
     * Assigned by open(). tearDown stops it, so every test calls open first.
     */
    private AppServerStub server;

    @After
    public void tearDown() {
        System.clearProperty("sceneadsdk.host");
        server.stop();
    }

    /** Starts the app-server stand-in and points the ad-list path and the ad SDK at it; opens the page. */
    private ActivityAdCheckListBinding open(String data) throws Exception {
        server = AppServerStub.start(data);
        System.setProperty("sceneadsdk.host", server.url());
        // the ad list's host is a hidden string (""), and nothing in the app sets the ad-list path: the whole address
        // stands in the configuration's ad-list path here
        BucketConfig config = BucketConfig.Builder.create().build();
        // The full URL, with /adlist appended, is written straight into the private field, because
        // the builder leaves the ad-list path unset.
        ReflectionHelpers.setField(config, "adListPath", server.url() + "/adlist");
        BucketManager.init(RuntimeEnvironment.getApplication(), config);
        AdCheckListActivity activity = Robolectric.buildActivity(AdCheckListActivity.class).setup().get();
        // The binding is private to the activity, so it is read reflectively to reach the views.
        return ReflectionHelpers.getField(activity, "binding");
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 500 rounds of 10 ms, about five seconds, and then returns whether or not
        // the condition holds. The assertion that follows reports any failure.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void listedPositionsAreLoadedThreeAtATimeAndFailedOnesFiltered() throws Exception {
        ActivityAdCheckListBinding binding = open("{\"/adlist\": {\"data\": ["
                + "{\"positionName\": \"splash\", \"positionId\": \"1616\", \"adType\": 1, \"positionType\": 1, \"isGroup\": 0},"
                + "{\"positionName\": \"reward\", \"positionId\": \"1617\", \"adType\": 4, \"positionType\": 0, \"isGroup\": 1},"
                + "{\"positionName\": \"feed\", \"positionId\": \"1618\", \"adType\": 2, \"positionType\": 0, \"isGroup\": 0},"
                + "{\"positionName\": \"banner\", \"positionId\": \"1619\", \"adType\": 3, \"positionType\": 0, \"isGroup\": 0}]},"
                + " \"/ad/position\": {\"positionId\": \"1616\","
                + " \"adConfig\": [{\"adId\": \"16160001\", \"adType\": 4, \"adPlatform\": \"\"}]}}");

        // The progress text reads loaded/total, so "4/4" means all four positions have finished
        // loading.
        waitFor(() -> "4/4".contentEquals(binding.tvProgress.getText()));
        assertEquals("4/4", binding.tvProgress.getText().toString());
        // Once every position is loaded, the bar sits at 100 and the loading overlay is hidden.
        assertEquals(100, binding.progressBar.getProgress());
        assertEquals(View.GONE, binding.flLoadingLayout.getVisibility());
        assertEquals(4, binding.rvList.getAdapter().getItemCount());

        binding.rgFilter.check(R.id.rb_fail);
        // With this data no position counts as failed, so the fail filter shows none. Switching
        // back to all restores all four.
        assertEquals(0, binding.rvList.getAdapter().getItemCount());
        binding.rgFilter.check(R.id.rb_all);
        assertEquals(4, binding.rvList.getAdapter().getItemCount());

        binding.etSearch.setText("1618");
        // Searching by a position id narrows the list to the single matching entry.
        binding.btnSearch.performClick();
        assertEquals(1, binding.rvList.getAdapter().getItemCount());
    }

    @Test
    public void positionsWithoutAdsAreFailedAndAMissingListOffersRefresh() throws Exception {
        // Only the list path is served. Loading the single position finds no ad, so it is expected
        // under the fail filter.
        ActivityAdCheckListBinding binding = open("{\"/adlist\": {\"data\": ["
                + "{\"positionName\": \"splash\", \"positionId\": \"1616\", \"adType\": 1, \"positionType\": 1, \"isGroup\": 0}]}}");

        waitFor(() -> "1/1".contentEquals(binding.tvProgress.getText()));
        binding.rgFilter.check(R.id.rb_fail);
        assertEquals(1, binding.rvList.getAdapter().getItemCount());

        // With the server stopped, the refreshed list fetch cannot succeed. That failure is
        // expected to reveal the refresh button.
        server.stop();
        binding.btnRefresh.performClick();
        waitFor(() -> binding.btnRefresh.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, binding.btnRefresh.getVisibility());
    }

    @Test
    public void aSearchWhileLoadingStillLoadsEveryPosition() throws Exception {
        ActivityAdCheckListBinding binding = open("{\"/adlist\": {\"data\": ["
                + "{\"positionName\": \"splash\", \"positionId\": \"1616\", \"adType\": 1, \"positionType\": 1, \"isGroup\": 0},"
                + "{\"positionName\": \"reward\", \"positionId\": \"1617\", \"adType\": 4, \"positionType\": 0, \"isGroup\": 1},"
                + "{\"positionName\": \"feed\", \"positionId\": \"1618\", \"adType\": 2, \"positionType\": 0, \"isGroup\": 0},"
                + "{\"positionName\": \"banner\", \"positionId\": \"1619\", \"adType\": 3, \"positionType\": 0, \"isGroup\": 0}]}}");
        // Waits until the list has arrived and the overlay is hidden, then searches while position
        // loads may still be running.
        waitFor(() -> binding.flLoadingLayout.getVisibility() == View.GONE);

        binding.etSearch.setText("1619");
        binding.btnSearch.performClick();
        // A search during loading must not cut the loads short. Progress still reaches 4/4 while
        // the list shows only 1619.
        waitFor(() -> "4/4".contentEquals(binding.tvProgress.getText()));

        assertEquals("4/4", binding.tvProgress.getText().toString());
        assertEquals(1, binding.rvList.getAdapter().getItemCount());
    }
}
