/*
 * Runs InsideGuideInstallActivity under Robolectric with an APK path extra and checks its
 * countdown-then-close sequence and its tap-to-install step. The activity first shows the
 * countdown view, and shows the close icon only after three seconds of main-looper time. Tapping
 * the image should then start a package-archive view intent for that path and finish the activity.
 */
package c.x.s.ig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.obraren.app.AppPrefs;
import com.x.s.ig.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InsideGuideInstallActivityTest {

    @Test
    public void closeAppearsAfterThreeSecondsAndTapStartsInstall() {
        Application app = RuntimeEnvironment.getApplication();
        // The file is never created; only its path travels in the extra, and the final assertions
        // match the install intent's data path against this name.
        File apk = new File(app.getCacheDir(), "guide.apk");
        // the apk path extra (its key is hidden, "")
        Intent intent = new Intent(app, InsideGuideInstallActivity.class).putExtra(AppPrefs.getStringValue(""), apk.getPath());
        InsideGuideInstallActivity activity = Robolectric.buildActivity(InsideGuideInstallActivity.class, intent).setup().get();
        View timer = activity.findViewById(R.id.countTimer_tv);
        View close = activity.findViewById(R.id.close_iv);
        assertEquals(View.VISIBLE, timer.getVisibility());
        assertEquals(View.GONE, close.getVisibility());

        // idleFor moves the paused main looper's clock forward three seconds and runs every
        // delayed post due in that span, so the countdown ends without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, timer.getVisibility());
        assertEquals(View.VISIBLE, close.getVisibility());

        activity.findViewById(R.id.image_iv).performClick();
        // Robolectric records started intents instead of launching them; this takes the one the
        // tap produced, and would be null if the tap started nothing.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("guide.apk"));
        assertTrue(activity.isFinishing());
    }
}
