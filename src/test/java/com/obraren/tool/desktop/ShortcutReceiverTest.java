/*
 * Sends an explicit broadcast to ShortcutReceiver twice in one run and counts the pinned shortcuts
 * after each. The test checks that the receiver pins only on the first broadcast of the day.
 */
package com.obraren.tool.desktop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Looper;

import com.obraren.tool.desktop.receiver.ShortcutReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowShortcutManager;

@RunWith(RobolectricTestRunner.class)
public class ShortcutReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private int receiveAndCountPinned() {
        app.sendBroadcast(new Intent(app, ShortcutReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        return app.getSystemService(ShortcutManager.class).getPinnedShortcuts().size();
    }

    @Test
    public void broadcastPinsTheShortcutOnlyOnceADay() {
        assertEquals(1, receiveAndCountPinned());

        // The pinned list is cleared so the count shows whether the second broadcast pins again.
        // It must not, since no day has passed.
        ShadowShortcutManager.reset();
        assertEquals(0, receiveAndCountPinned());
    }
}
