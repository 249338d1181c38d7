/*
 * Tests the free Wi-Fi prompt that the process-O broadcast receiver opens. sendProcessO calls the
 * receiver's onReceive directly, and shadowOf(app) records any activity it starts. setUp
 * initialises AppHelper and clears SpUtil's preferences, so the stored launch count starts at zero
 * in each test.
 */
package com.obraren.business.module.freewifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.obraren.app.AppPrefs;
import com.obraren.business.R;
import com.obraren.business.module.freewifi.widget.NewUserProcessFreeWiFiActivity;
import com.obraren.business.module.freewifi.widget.NewUserProcessOBroadcastReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.AppHelper;
import unnamed.SpUtil;

@RunWith(RobolectricTestRunner.class)
public class FreeWiFiPromptTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppHelper.init(app);
        SpUtil.getInstance().getPrefs().edit().clear().commit();
    }

    private void sendProcessO() {
        new NewUserProcessOBroadcastReceiver().onReceive(app, new Intent());
    }

    /** Each prompt counts its launch; at the limit the outside flow ends and process O opens no more prompts. */
    @Test
    public void launchCountEndsOutsideFlow() {
        // The video flow is started first; the receiver opens prompts only while it runs.
        FreeVideoShowManager.getInstance().startVideo();
        for (int i = 1; i <= FreeVideoShowManager.getLaunchCountLimit(); i++) {
            sendProcessO();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(NewUserProcessFreeWiFiActivity.class.getName(), started.getComponent().getClassName());
            // The started intent is passed in so the prompt gets the receiver's extras; create
            // runs onCreate, which stores the count.
            Robolectric.buildActivity(NewUserProcessFreeWiFiActivity.class, started).create();
            // The stored count grows by one per prompt: if the limit were 3, it reads 1, 2, 3 and
            // a fourth broadcast starts nothing.
            assertEquals(i, SpUtil.getInstance().getInt(AppPrefs.getStringValue("")));
        }
        sendProcessO();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Closing stops the countdown: the prompt finishes and nothing opens when the time runs out. */
    @Test
    public void closeCancelsCountdown() {
        NewUserProcessFreeWiFiActivity activity = Robolectric.buildActivity(NewUserProcessFreeWiFiActivity.class).setup().get();
        activity.findViewById(R.id.close_free_wifi_btn).performClick();
        assertTrue(activity.isFinishing());
        // Four seconds of looper time runs any countdown callback that was still pending, so a
        // null start proves closing cancelled it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
