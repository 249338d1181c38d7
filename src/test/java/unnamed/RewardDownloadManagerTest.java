/*
 * Exercises the RewardDownloadManager singleton. Installing a package marks its task complete,
 * passes the task to listeners and shows a toast. A paused task brings up a TaskDialog when a
 * foreground event is posted on the default EventBus. Setup clears SceneAdSdk's static application
 * field by reflection and calls init again, so each test uses the current Robolectric application.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.obraren.sceneadsdk.adcore.ad.reward_download.data.DownloadTask;
import com.obraren.sceneadsdk.adcore.ad.reward_download.data.RewardDownloadData;
import com.obraren.sceneadsdk.adcore.ad.reward_download.view.TaskDialog;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.model.event.NotifyChangeForegroundEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardDownloadManagerTest {

    @Before
    public void setUp() throws Exception {
        // The field is private and static, hence setAccessible and a null receiver.
        Field application = SceneAdSdk.class.getDeclaredField("application");
        application.setAccessible(true);
        application.set(null, null); // app-wide singleton outlives a test under Robolectric
        // init runs again, now against this test's application.
        SceneAdSdk.init(RuntimeEnvironment.getApplication(), new SceneAdParams());
    }

    @Test
    public void installedPackageCompletesItsTaskAndTellsTheUser() {
        RewardDownloadManager manager = RewardDownloadManager.getInstance();
        List<RewardDownloadData> results = new ArrayList<>();
        // results::add records every task handed to listeners.
        manager.addTaskListener(results::add);
        DownloadTask task = new DownloadTask("task-1", "ks", "com.example.game", "Game");
        manager.addTask(task);

        manager.onPackageInstalled("com.example.game");
        // Idling runs the completion work posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, task.getStatus());
        // The listener must receive the same task object whose status was updated.
        assertSame(task, results.get(0));
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void pausedTaskIsRemindedWhenAppComesToForeground() {
        DownloadTask task = new DownloadTask("task-2", "ks", "com.example.paused", "Paused");
        task.setStatus(-2);
        RewardDownloadManager.getInstance().addTask(task);
        // An activity is set up before the event is posted, so the dialog has one to appear over.
        Robolectric.buildActivity(Activity.class).setup();

        // The dialog check follows the post directly, so the reminder must be shown while the post
        // is handled.
        EventBus.getDefault().post(new NotifyChangeForegroundEvent(1));
        assertTrue(ShadowDialog.getLatestDialog() instanceof TaskDialog);
    }
}
