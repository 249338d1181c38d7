/*
 * Installs the crash reporter through CrashReportSetup and checks it from both sides. A crash fed
 * to the default handler is written to a report file, shown as a notification and passed on to the
 * handler that was installed before. Turning the preference off removes the reporter again. The
 * default handler is process-wide, so it is saved and restored around each test.
 */
package com.obraren.tool.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.preference.PreferenceManager;

import com.obraren.app.AppPrefs;
import com.obraren.tool.statistics.internal.crashreport.CrashReporter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashReportSetupTest {

    /**
     * Read when the test instance is built, before any test installs the reporter.
     */
    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    @Test
    public void uncaughtExceptionIsRecordedAndNotified() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the handler before the reporter (on a device the Sensors SDK's, which ends the process) gets the crash next
        List<Throwable> passedOn = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.add(e));
        CrashReportSetup.start(app);

        IllegalStateException boom = new IllegalStateException("boom");
        // The handler is called directly on this thread instead of a throw, so the test thread
        // survives the crash.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), boom);

        // Exactly one report file is expected in the crash_reports folder under the files
        // directory.
        File[] reports = new File(app.getFilesDir(), "crash_reports").listFiles();
        assertEquals(1, reports.length);
        String report = new String(Files.readAllBytes(reports[0].toPath()), "UTF-8");
        assertTrue(report.contains("IllegalStateException: boom"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // the option keys are hidden strings (""), so every option reads the last one put
        assertEquals(app.getString(R.string.crash_dialog_text), shadowOf(notification).getContentTitle().toString());
        // The crash reaches the earlier handler once, unchanged.
        assertEquals(List.of(boom), passedOn);
    }

    @Test
    public void switchingThePreferenceOffStopsTheReporter() {
        Application app = RuntimeEnvironment.getApplication();
        CrashReportSetup.start(app);
        // start() makes the reporter singleton the default handler.
        assertSame(CrashReporter.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        // the preferences hold their listeners weakly
        System.gc();

        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(AppPrefs.getStringValue(""), false).commit();

        // After the preference change, the reporter must no longer be the default handler.
        assertNotSame(CrashReporter.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
    }
}
