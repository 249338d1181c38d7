/*
 * Drives the inside-guide service end to end under Robolectric, against a local HTTP server that
 * serves both the JSON config and a small zip used as the APK. Before each test, the app-wide
 * singletons are reset and FileDownloader's service is bound. The server is started on a free
 * port, and SceneAdSdk's net host is pointed at it; each test then looks the service up through
 * ServiceLocator. The tests move an Activity to the background and check which Intent the app
 * starts: a package-archive install, the guide install screen, or nothing. Polling loops advance
 * the main Looper in small steps until a condition holds or a deadline passes.
 */
package c.x.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.common.IConstants;
import com.obraren.sceneadsdk.base.services.IModuleInsideGuideService;
import com.obraren.sceneadsdk.base.services.ServiceLocator;
import com.obraren.sceneadsdk.base.services.function.insideguide.InsideGuideDetail;
import com.obraren.sceneadsdk.base.services.function.insideguide.InsideGuideDownloadListener;
import com.obraren.sceneadsdk.base.services.function.insideguide.InsideGuideError;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import c.x.s.ig.InsideGuideInstallActivity;
import unnamed.GuideAppInfo;
import unnamed.InsideGuideManager;

/** The app-side inside-guide module as the ad SDK finds it: config from the server, APK download, install when idle. */
@RunWith(RobolectricTestRunner.class)
public class InsideGuideServiceTest {

    private HttpServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // app-wide singletons outlive a test under Robolectric
        resetStatic(InsideGuideManager.class, "instance");
        // The SDK's stored application is cleared too, so SceneAdSdk.init below starts from the
        // current test's Application.
        resetStatic(SceneAdSdk.class, "application");
        ((Map<?, ?>) staticField(ServiceLocator.class, "services")).clear();
        // the host binds FileDownloader's service
        FileDownloadService.SeparateProcessService service = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        // Robolectric returns this binder for bindService calls on that component instead of
        // starting a real service.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
        // Port 0 asks the OS for any free port; every URL reads the chosen port back from
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        // Removes an APK left by an earlier test so that the first test really downloads. The
        // second test writes its own copy.
        new File(IConstants.Path.DOWNLOAD_DIR, "promoted.apk").delete();
        SceneAdSdk.init(app, new SceneAdParams());
        // Points the SDK's host at the local server, so the config request reaches the handlers
        // that serve registers.
        SceneAdSdk.getParams().setNetHost("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        // stop(0) closes the server without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void downloadsConfiguredAppAndInstallsWhenAppGoesToBackgroundWithinLimit() throws Exception {
        // Config with maxInstallCount 0 and no install screen, so a package-archive Intent is
        // expected rather than the guide screen.
        serve(config(0, false));
        IModuleInsideGuideService guide = ServiceLocator.getService(IModuleInsideGuideService.class);
        AtomicBoolean finished = new AtomicBoolean();
        // finished flips when downloadFinish arrives, and waitFor below polls it.
        guide.setDownloadListener(listener(finished));

        // setup() takes the Activity up to resumed, giving the app a foreground screen while the
        // download runs.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        waitFor(finished);
        assertEquals("com.example.promoted", ((GuideAppInfo) guide.check()).getPackageName());
        assertEquals(1, guide.guideList().size());
        // While the app stays in the foreground nothing is started, even though the APK is
        // downloaded.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Going to the background triggers the install: the next started Intent carries the APK
        // MIME type, and the config's content text appears as a toast.
        screen.pause().stop();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("open the app", ShadowToast.getTextOfLatestToast());

        // one guided install allowed (maxInstallCount 0 means count 0 only): the next background installs nothing
        screen.start().resume().pause().stop();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void downloadedAppIsOfferedOnGuideScreenWhenConfigured() throws Exception {
        // Config with maxInstallCount 5 and the install screen on. The APK is written into the
        // download directory beforehand, so no download needs to be awaited.
        serve(config(5, true));
        new File(IConstants.Path.DOWNLOAD_DIR).mkdirs();
        Files.write(new File(IConstants.Path.DOWNLOAD_DIR, "promoted.apk").toPath(), apk());
        // Only the lookup's side effect matters here; the returned service isn't kept.
        ServiceLocator.getService(IModuleInsideGuideService.class);

        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // One 10-second deadline covers both waits: first until the manager has chosen an app,
        // then until an Activity start is recorded.
        long end = System.currentTimeMillis() + 10000;
        while (InsideGuideManager.getInstance(app).check() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        screen.pause().stop();
        Intent guideScreen = null;
        // This loop doesn't advance the Looper; it only rereads the started-activity queue until
        // the deadline.
        while (guideScreen == null && System.currentTimeMillis() < end) {
            guideScreen = shadowOf(app).getNextStartedActivity();
        }
        // With useInstallActivity true, the background transition opens InsideGuideInstallActivity
        // instead of the installer.
        assertEquals(InsideGuideInstallActivity.class.getName(), guideScreen.getComponent().getClassName());
    }

    @Test
    public void installBeforeTheConfigHasChosenAnAppStartsNothing() {
        // No handlers are registered on the server, so any config request fails and no app is ever
        // chosen.
        IModuleInsideGuideService guide = ServiceLocator.getService(IModuleInsideGuideService.class);
        guide.setDownloadListener(listener(new AtomicBoolean()));

        // install(null) must neither throw nor start an Activity while no app has been chosen.
        guide.install(null);

        assertNull(guide.check());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Builds the config JSON: enabled, a zero install interval, the banner guide type, and one app
     * whose url points at this test's server.
     */
    private String config(int maxInstallCount, boolean useInstallActivity) {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        return "{\"enable\":true,\"maxInstallCount\":" + maxInstallCount + ",\"installInterval\":0,"
                + "\"useInstallActivity\":" + useInstallActivity + ",\"guideType\":\"banner\",\"apps\":[{"
                + "\"packageName\":\"com.example.promoted\",\"url\":\"" + base + "/promoted.apk\","
                + "\"content\":\"open the app\",\"cmd\":\"launch\"}]}";
    }

    private void serve(String config) throws Exception {
        // HttpServer picks the longest matching context, so /promoted.apk gets the APK and every
        // other path, including the config request, gets the JSON.
        respond("/promoted.apk", apk());
        respond("/", config.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A zip with one AndroidManifest.xml entry of 64 zero bytes, which is both served and written
     * to disk as the APK file.
     */
    private static byte[] apk() throws Exception {
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(apk)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(new byte[64]);
        }
        return apk.toByteArray();
    }

    private void respond(String path, byte[] body) {
        server.createContext(path, exchange -> {
            // A positive length fixes the Content-Length header, so the client reads exactly the
            // body; a length of 0 would mean chunked transfer.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /**
     * Only downloadFinish is acted on; the progress and error callbacks are ignored.
     */
    private static InsideGuideDownloadListener listener(AtomicBoolean finished) {
        return new InsideGuideDownloadListener() {
            @Override
            public void downloading(InsideGuideDetail detail, float progress) {
            }

            @Override
            public void downloadNeed(InsideGuideDetail detail, InsideGuideError error) {
            }

            @Override
            public void downloadFinish(InsideGuideDetail detail) {
                finished.set(true);
            }
        };
    }

    /**
     * Advances the main Looper 20 ms at a time and also sleeps 20 ms of real time so work on other
     * threads can progress. It fails the test if nothing finishes within 20 seconds.
     */
    private static void waitFor(AtomicBoolean done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("download finished", done.get());
    }

    /**
     * The null target in get is what selects the static value of the private field.
     */
    private static Object staticField(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    /**
     * Sets a private static field back to null so the next access builds a fresh object.
     */
    private static void resetStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
