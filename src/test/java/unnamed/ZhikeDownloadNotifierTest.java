/*
 * Checks that handleDownload, given a URL whose file already exists at ZhikeDownloadHelper's path,
 * starts the Android package installer and adds the package to InstallReminderManager's pending
 * list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.ZhikeDownloadHelper;
import com.obraren.sceneadsdk.adcore.installReminder.InstallReminderManager;
import com.obraren.sceneadsdk.adcore.installReminder.data.InstallAppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZhikeDownloadNotifierTest {

    @Test
    public void downloadedApkIsInstalledAndKeptForReminder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No server is started for this URL, so the apk has to come from the file created below.
        String url = "http://127.0.0.1:1/zhike-game.apk";
        File apk = new File(ZhikeDownloadHelper.getFilePath(url));
        // The helper's folder may not exist yet, and createNewFile would fail without it.
        apk.getParentFile().mkdirs();
        apk.createNewFile();

        ZhikeDownloadNotifier.getInstance(app).handleDownload(url, "Game", "com.example.zhike", true);

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        List<InstallAppData> pending = InstallReminderManager.getInstance().getPending();
        // The manager is a shared instance, so the newest entry is checked rather than the only
        // one.
        assertEquals("com.example.zhike", pending.get(pending.size() - 1).getPackageName());
    }
}
