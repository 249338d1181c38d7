/*
 * Runs ToolHiServiceImp against a local AppServerStub, with the app's host pointed at it, and
 * counts both the requests it receives and the posted notifications. Heartbeat results arrive
 * asynchronously, so the tests poll or pause before asserting.
 */
package com.obraren.tool.hi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Looper;

import com.obraren.server.AppServerStub;
import com.obraren.server.ServerHostSetting;
import com.obraren.tool.hi.router.ToolHiServiceImp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ToolHiServiceImpTest {

    private AppServerStub server;

    private void serve(boolean reported) throws Exception {
        // The server answers "/" with {"data": false} for the not-yet-reported case and {"data":
        // true} for the already-reported one.
        server = AppServerStub.start("{\"/\": {\"data\": " + reported + "}}");
        ServerHostSetting.pointAt(server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 300 times with 10 ms sleeps, about 3 seconds, idling the main looper each
        // time so work posted there runs. It returns quietly on timeout, and the asserts that
        // follow report the failure.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static int notifications() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        return shadowOf(manager).getAllNotifications().size();
    }

    @Test
    public void heartbeatNotYetReportedIsPostedAndRefreshesTheNotification() throws Exception {
        serve(false);
        new ToolHiServiceImp().heartbeat(2);

        waitFor(() -> notifications() == 1);
        assertEquals(1, notifications());
        // The first request is a GET, and the report that follows it is a POST.
        assertEquals("GET", server.received().get(0).method);
        assertEquals("POST", server.received().get(1).method);
    }

    @Test
    public void heartbeatAlreadyReportedOrLimitedSendsNoMore() throws Exception {
        serve(true);
        ToolHiServiceImp service = new ToolHiServiceImp();
        service.heartbeat(2);
        waitFor(() -> server.received().size() == 1);
        service.heartbeat(2);
        // When nothing should be sent there is no event to wait for, so a fixed pause gives any
        // stray request time to arrive before counting.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, server.received().size());
        assertEquals(0, notifications());
    }

    @Test
    public void awakeRefreshesTheNotification() throws Exception {
        serve(false);
        new ToolHiServiceImp().onAwake(Robolectric.buildActivity(Activity.class).setup().get());

        // There is no wait here: the notification must be posted within onAwake itself.
        assertEquals(1, notifications());
    }
}
