/*
 * Shows each of FreeWifiTipHelper's three tip dialogs over a plain activity and checks how they
 * close and what they do to the video flow. Each test fetches the dialog through
 * ShadowDialog.getLatestDialog and taps its button. The two video variants then send the process-O
 * broadcast, whose started activity, or lack of one, shows whether FreeVideoShowManager's video
 * flow is running.
 */
package com.obraren.business.module.freewifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.obraren.business.R;
import com.obraren.business.module.freewifi.dialog.FreeWiFiTipDialog;
import com.obraren.business.module.freewifi.widget.NewUserProcessFreeWiFiActivity;
import com.obraren.business.module.freewifi.widget.NewUserProcessOBroadcastReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;

import unnamed.AppHelper;

@RunWith(RobolectricTestRunner.class)
public class FreeWifiTipHelperTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppHelper.init(app);
    }

    private void sendProcessO() {
        new NewUserProcessOBroadcastReceiver().onReceive(app, new Intent());
    }

    /** The plain tip: back closes it, so does its button. */
    @Test
    public void defaultTipClosesEitherWay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The plain tip takes the activity itself; the video variants take a WeakReference to it.
        FreeWifiTipHelper.getInstance().showTip(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FreeWiFiTipDialog);
        // Cancelable means the back key can dismiss it; the button tap that follows covers the
        // other way.
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.free_wifi_tip_btn).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Tip that stops the video: it can't be backed out of, its button closes it, process O stays quiet. */
    @Test
    public void tipAndStopVideo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The video is started first so that stopping it has an effect to observe.
        FreeVideoShowManager.getInstance().startVideo();
        FreeWifiTipHelper.getInstance().showTipAndStopVideo(new WeakReference<>(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Not cancelable, so the back key cannot dismiss this one.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.free_wifi_tip_btn).performClick();
        assertFalse(dialog.isShowing());
        sendProcessO();
        // No started activity means the video flow was stopped along with the tip.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Tip that starts the video: its button leaves it up, and process O now opens the prompt. */
    @Test
    public void tipAndStartVideo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No startVideo call here, so only the tip itself can switch the video flow on.
        FreeWifiTipHelper.getInstance().showTipAndStartVideo(new WeakReference<>(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.free_wifi_tip_btn).performClick();
        // The button does not dismiss this tip.
        assertTrue(dialog.isShowing());
        sendProcessO();
        assertEquals(NewUserProcessFreeWiFiActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
