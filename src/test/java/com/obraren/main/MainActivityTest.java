/*
 * Launches MainActivity against AppServerStub servers and checks the home screen's loading,
 * tab-list and error states and its back-press handling. Before each test HomeTestSupport starts a
 * server on its data file and points the server host at it; tests that need other answers stop
 * that server and start one from inline JSON. waitFor pumps the main looper while network answers
 * arrive on other threads, so the asserts run after the UI has reacted.
 */
package com.obraren.main;

import static com.obraren.main.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.obraren.app.QuicklyLinkApplication;
import com.obraren.business.view.CommonErrorView;
import com.obraren.server.AppServerStub;
import com.obraren.server.ServerHostSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private AppServerStub server;

    @Before
    public void startServer() throws Exception {
        server = HomeTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void startShowsLoadingAndFetchesTheTabListFromTheServer() throws Exception {
        // Confirms that Robolectric built the app's own Application class from the manifest, so
        // its startup code ran before the activity.
        assertTrue(RuntimeEnvironment.getApplication() instanceof QuicklyLinkApplication);
        // Only create() runs, so the loading view can be seen before the tab request is answered.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());

        // ViewModelProvider returns the instance already held in the activity's store, which is
        // the one the activity fills.
        MainViewModel viewModel = new ViewModelProvider(activity).get(MainViewModel.class);
        waitFor(() -> viewModel.getMainTabLiveData().getValue() != null);
        // The data file defines three tabs, and the second is titled WiFi; the first request the
        // server received was a GET.
        assertEquals(3, viewModel.getMainTabLiveData().getValue().size());
        assertEquals("WiFi", viewModel.getMainTabLiveData().getValue().get(1).title);
        assertEquals("GET", server.received().get(0).method);
    }

    @Test
    public void serverDownShowsErrorViewWhoseRetryAsksAgain() throws Exception {
        // Stopping the server before launch makes the tab request fail.
        server.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The test treats btn_refresh existing as the sign that the failure has been handled.
        waitFor(() -> activity.findViewById(R.id.btn_refresh) != null);
        View refresh = activity.findViewById(R.id.btn_refresh);
        assertEquals(View.VISIBLE, errorView(refresh).getVisibility());
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());

        // A server built from an empty JSON object answers without tab data, so the retry fails
        // again and the error view comes back.
        AppServerStub answersNothing = AppServerStub.start("{}");
        ServerHostSetting.pointAt(answersNothing.url());
        refresh.performClick();
        // Waiting for exactly one received request shows the refresh click sent a new request to
        // the newly set host.
        waitFor(() -> answersNothing.received().size() == 1);
        answersNothing.stop();
        waitFor(() -> refresh.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, errorView(refresh).getVisibility());
    }

    @Test
    public void aTabAnswerWithoutATabListShowsErrorView() throws Exception {
        server.stop();
        // An answer at the root path with an empty object reaches the app but carries no tab list.
        AppServerStub answersNoTabs = AppServerStub.start("{\"/\": {}}");
        ServerHostSetting.pointAt(answersNoTabs.url());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.btn_refresh) != null);
        answersNoTabs.stop();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_refresh).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
    }

    /**
     * Climbs the parent chain from the refresh button to the CommonErrorView that contains it.
     */
    private static View errorView(View child) {
        View view = child;
        while (!(view instanceof CommonErrorView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void backTwiceQuits() throws Exception {
        // The server is not needed for back handling, so it is stopped first.
        server.stop();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The first back press only shows a toast; the second finishes the activity.
        controller.get().onBackPressed();
        assertFalse(controller.get().isFinishing());
        assertTrue(ShadowToast.shownToastCount() > 0);
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }
}
