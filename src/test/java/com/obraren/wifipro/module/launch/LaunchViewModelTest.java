/*
 * Checks that LaunchViewModel posts a request for the grouping list and sets its splash value to
 * true when the list holds the groups shown. The stub answers the root path with two entries, each
 * of whose configData is itself a JSON string. The test polls until the value is set.
 */
package com.obraren.wifipro.module.launch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obraren.server.AppServerStub;
import com.obraren.server.ServerHostSetting;
import com.tools.base.live.LiveDecoration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchViewModelTest {

    private AppServerStub server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void splashGroupBFromTheGroupingListTurnsTheSplashVariantOn() throws Exception {
        server = AppServerStub.start("{\"/\": {\"data\": [{\"code\": 171, \"configData\": \"{\\\"\\\": \\\"B\\\"}\"},"
                + " {\"code\": 109, \"configData\": \"{\\\"\\\": \\\"A\\\"}\"}]}}");
        ServerHostSetting.pointAt(server.url());

        LiveDecoration<Boolean> splash = new LaunchViewModel().getAbSplashLive();
        // Loops at most 300 times at 10 ms while the value is still null, draining the main looper
        // so that a posted update can land.
        for (int i = 0; i < 300 && splash.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Boolean.TRUE, splash.getValue());
        // The first request the stub received must use the POST method.
        assertEquals("POST", server.received().get(0).method);
    }
}
