/*
 * Serves a data file from a local stub server, redirects the app's server host to it and runs the
 * manifest's launcher activity, then reports what the activity shows. start drives the activity
 * through its lifecycle and pumps the main looper for five seconds of wall time so network answers
 * can land. It then prints the server's request log, dumps the visible view tree twice through
 * print and dump (after onCreate and after the wait), and hands the decor view to screenshot. The
 * server is started first and stopped last, so every request the activity makes during the run is
 * served and logged.
 */
package com.obraren.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obraren.server.AppServerStub;
import com.obraren.server.ServerHostSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

/**
 * The start (README): runs the app-server stand-in on a data file (-Ddata=..., default stubs/data/app-server.json),
 * points the app's server host at it, starts the launcher Activity as the host would, prints what the screen shows
 * and writes a screenshot (-Dscreenshot=..., default target/start-screen.png). Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The data file comes from the system property "data" and falls back to the relative
        // default path, which resolves against the working directory.
        AppServerStub server = AppServerStub.start(Paths.get(System.getProperty("data", "stubs/data/app-server.json")));
        ServerHostSetting.pointAt(server.url());
        System.out.println("app server stand-in: " + server.url());

        Context app = RuntimeEnvironment.getApplication();
        // The launcher is read from the merged manifest, so the class is never named here; a
        // manifest with no launcher activity yields null and stops the run with a
        // NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // Only create runs here, so the first dump shows the screen as onCreate left it, before
        // start and resume.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).create();
        Activity activity = controller.get();
        print("created " + launcher.getName(), activity);
        try {
            // Answers from the server arrive on other threads, so the loop alternates idling the
            // main looper, which runs whatever callbacks they posted, with 50 ms sleeps, about a
            // hundred rounds in five seconds.
            controller.start().resume().visible();
            long end = System.currentTimeMillis() + 5_000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        } catch (Throwable t) {
            System.out.println("the app stopped: " + t);
        }
        System.out.println("requests the server received: " + server.received());
        print("after the server's answer", activity);
        screenshot(activity.getWindow().getDecorView());
        server.stop();
    }

    private static void print(String title, Activity activity) {
        System.out.println("=== " + title);
        dump(activity.getWindow().getDecorView(), "");
    }

    private static void dump(View view, String indent) {
        // An invisible or gone view is skipped with its whole subtree, so only views that can be
        // on screen are listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for
                // ids made at runtime such as those from View.generateViewId.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // id without a name
            }
        }
        // Views with empty text get no quoted suffix, so the line stays just class and id.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level adds two spaces: the decor view prints at no indent, its children at
                // two spaces, grandchildren at four.
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void screenshot(View root) throws Exception {
        // Before layout the decor view is 0 by 0, and Bitmap.createBitmap rejects a zero width or
        // height, so this returns early instead.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            System.out.println("no screenshot: the window has no size");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the whole hierarchy into the bitmap; the class's NATIVE graphics mode is
        // what makes it paint real pixels.
        root.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("screenshot", "target/start-screen.png"));
        // getAbsoluteFile comes first because a bare file name has no parent and getParentFile
        // would return null.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
