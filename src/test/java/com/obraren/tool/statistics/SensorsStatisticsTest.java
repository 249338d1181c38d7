/*
 * Checks that the analytics SDK drops tracked events while its data collection is off, and records
 * them once collection is turned on. A listener on the SDK's shared instance turns each tracked
 * event into "event page_name" and appends it to a list. The test reads that list after pausing or
 * polling. While it waits, it drains the Robolectric main looper so that work posted there can
 * run.
 */
package com.obraren.tool.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obraren.analysis.SensorsEvents;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class SensorsStatisticsTest {

    /**
     * A CopyOnWriteArrayList lets the listener append while the test thread reads the size and the
     * contents.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    private void listen() {
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void trackEvent(JSONObject event) {
                // An event without a page_name property becomes a name plus a trailing space, for
                // example "PopShow ". The startsWith check at the end still matches that form.
                events.add(event.optString("event") + " " + event.optJSONObject("properties").optString("page_name"));
            }

            @Override
            public void login() {
            }

            @Override
            public void logout() {
            }

            @Override
            public void identify() {
            }

            @Override
            public void resetAnonymousId() {
            }
        });
    }

    private void waitForEvents(int count) throws InterruptedException {
        // Stops after 300 rounds of about 10 ms, roughly three seconds. A missing event then fails
        // the assertions that follow rather than hanging the test.
        for (int i = 0; i < 300 && events.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void sdkCollectsNothingUntilCollectionIsOnThenTakesTheHelpersEvents() throws Exception {
        // the Application starts the SDK with collection off
        listen();
        SensorsEvents.trackAppClick("before", "wifi");
        // There is no count to wait for here. A fixed 300 ms pause, then a looper drain, gives any
        // event that would be delivered time to arrive before emptiness is asserted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.isEmpty());

        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsEvents.trackAppClick("home", "wifi");
        unnamed.SensorsEvents.trackPopShowToggle(true);
        waitForEvents(2);

        assertTrue(events.contains("app_click home"));
        // Exactly one entry may start with PopShow, so the toggle call must send a single event.
        assertEquals(1, events.stream().filter(e -> e.startsWith("PopShow")).count());
    }
}
