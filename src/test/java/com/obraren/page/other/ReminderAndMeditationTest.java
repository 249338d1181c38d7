/*
 * Drives two pages through their click handlers under Robolectric and reads them back through view
 * binding. One test checks that the disconnect reminder choice outlives its page: it is saved
 * through SpUtil and read back by a second, freshly built page. The other advances the fake system
 * clock between start, pause and resume taps to check that paused time is kept off the meditation
 * timer.
 */
package com.obraren.page.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.obraren.page.R;
import com.obraren.page.databinding.ActivityDisconnectRemindBinding;
import com.obraren.page.databinding.ActivityMeitationBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import unnamed.SpUtil;

@RunWith(RobolectricTestRunner.class)
public class ReminderAndMeditationTest {

    /**
     * Returns the root view the activity set as its content, which is the first child of the
     * content frame; the binding classes bind to this view.
     */
    private static View contentOf(AppCompatActivity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void disconnectRemindIsSavedAndShownAgain() {
        DisconnectRemindActivity first = Robolectric.buildActivity(DisconnectRemindActivity.class).setup().get();
        ActivityDisconnectRemindBinding binding = ActivityDisconnectRemindBinding.bind(contentOf(first));
        assertEquals(first.getString(R.string.open_disconnect_wifi), binding.disconnectTvOpen.getText().toString());
        binding.disconnectTvOpen.performClick();
        assertTrue(SpUtil.getInstance().getBoolean("DISCONNECT_REMIND", false));

        DisconnectRemindActivity second = Robolectric.buildActivity(DisconnectRemindActivity.class).setup().get();
        assertEquals(second.getString(R.string.disconnect_wifi_opened),
                ActivityDisconnectRemindBinding.bind(contentOf(second)).disconnectTvOpen.getText().toString());
    }

    @Test
    public void meditationLeavesPausedTimeOut() {
        MeditationActivity activity = Robolectric.buildActivity(MeditationActivity.class).setup().get();
        ActivityMeitationBinding binding = ActivityMeitationBinding.bind(contentOf(activity));

        binding.tvConcentrate.performClick();
        assertEquals(activity.getString(R.string.stop_concentrate), binding.tvConcentrate.getText().toString());
        // With the timer running, 5 seconds pass and the next tap stops it, so 5 seconds are on
        // the clock.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        binding.tvConcentrate.performClick();
        assertEquals(activity.getString(R.string.start_concentrate), binding.tvConcentrate.getText().toString());
        // These 30 seconds pass while the timer is paused. The third tap resumes it, and the timer
        // must still read 00:05, not 00:35.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        binding.tvConcentrate.performClick();

        assertEquals("00:05", binding.chronometerZone.getText().toString());
    }
}
