/*
 * Tests ShakeDialog's countdown and its close button on a fresh activity. Main-looper time is
 * advanced with idleFor, so the countdown runs without real waiting. The activity field is rebuilt
 * for each test, since JUnit creates a new instance per test.
 */
package com.obraren.business.module.shake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.obraren.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShakeDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void countdownPlaysTheShakeByItselfAndClosesTheDialog() {
        ShakeDialog dialog = ShakeDialog.onShow(activity);
        // The counter starts at "3" right after onShow.
        assertEquals("3", ((TextView) dialog.findViewById(R.id.shake_counter_tv)).getText().toString());

        // The dialog is still open after two seconds and gone after four, so the countdown and
        // shake end between those two points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closeButtonClosesTheDialogBeforeTheCountdownEnds() {
        ShakeDialog dialog = ShakeDialog.onShow(activity);
        // The tap closes the dialog at once, with no looper time passing.
        dialog.findViewById(R.id.shake_activity_close).performClick();

        assertFalse(dialog.isShowing());
    }
}
