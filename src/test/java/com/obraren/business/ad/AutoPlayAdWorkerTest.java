/*
 * Runs a reward-video ad end to end against a local stub server whose /ad/position answer holds
 * one ad config. setUp starts the server, routes the ad SDK's host to it through a system property
 * and builds a plain activity. The test preloads through AdWorkerFactory, waits for the show,
 * dismisses the ad's dialog, and then checks the listener's callback order and the behaviour and
 * stat uploads in the server's request log. Because answers and uploads arrive asynchronously,
 * waitFor and uploaded poll the main looper and that log instead of asserting at once.
 */
package com.obraren.business.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.obraren.app.AppConfig;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.server.AppServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.AdConfig;
import unnamed.AdWorkerFactory;

@RunWith(RobolectricTestRunner.class)
public class AutoPlayAdWorkerTest {

    private AppServerStub server;
    private Activity activity;
    /**
     * Each callback appends one entry, so the list keeps call order; JUnit builds a new instance
     * per test, so it starts empty.
     */
    private final List<String> events = new ArrayList<>();
    private final SimpleAdListener listener = new SimpleAdListener() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(String msg) {
            events.add("failed");
        }

        @Override
        public void onAdShowed() {
            events.add("shown");
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            // The error code goes into the entry, so a show failure surfaces in the list
            // comparison with its cause.
            events.add("showFailed " + errorInfo.getCode());
        }

        @Override
        public void onRewardFinish() {
            events.add("reward");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }
    };

    @Before
    public void setUp() throws Exception {
        // The stub maps a request path to the JSON it answers with; here one position carries a
        // single ad config of type 4.
        server = AppServerStub.start("{\"/ad/position\": {\"positionId\": \"1616\","
                + " \"adConfig\": [{\"adId\": \"16160001\", \"adType\": 4, \"adPlatform\": \"\"}]}}");
        // Set before any ad request is made, so every SDK request goes to this server.
        System.setProperty("sceneadsdk.host", server.url());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms for up to 15 seconds, idling the main looper each round so posted
        // callbacks run; on timeout it returns quietly and leaves failure to the assertion that
        // follows.
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end && !condition.getAsBoolean(); ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private boolean uploaded(int behaviorId) {
        // The trailing comma stops prefix matches: without it, searching for behaviorId 1 would
        // also match a body containing behaviorId 1019.
        return server.received().stream().anyMatch(r -> r.path.equals("/ad/behavior")
                && r.body.contains("\"behaviorId\":" + behaviorId + ","));
    }

    @Test
    public void rewardAdAtNewUserPositionIsLoadedShownRewardedClosedTrackedAndReported() throws Exception {
        AdConfig config = new AdConfig.AdConfigBuilder()
                .setPositionId(AppConfig.REWARD_VIDEO_POSITION).setListener(listener).build();
        new AdWorkerFactory().startPreload(activity, config);

        waitFor(() -> events.contains("shown"));
        // The shown ad is the latest dialog; dismissing it and idling lets the close callback run
        // before the list is compared.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // The exact list also proves that no failure entry was recorded along the way.
        assertEquals(List.of("loaded", "shown", "reward", "closed"), events);
        // the show is counted (behaviour 11) and, at the new-user reward position, reported (behaviour 1019)
        waitFor(() -> uploaded(11) && uploaded(1019));
        assertTrue(uploaded(11));
        assertTrue(uploaded(1019));
        // AdStatsReporter uploads the fill, impression, reward and close events (their names are hidden strings)
        waitFor(() -> server.received().stream().filter(r -> r.path.equals("/ad/stat")).count() == 4);
        assertEquals(4, server.received().stream().filter(r -> r.path.equals("/ad/stat")).count());
    }
}
