package com.obraren.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obraren.server.AppServerStub;
import com.obraren.server.ServerHostSetting;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/** Starts the app-server stand-in on the three-tab data file and points the app's server host at it. */
public final class HomeTestSupport {

    public static AppServerStub startServer() throws IOException {
        AppServerStub server = AppServerStub.start(Paths.get("stubs/data/app-server.json"));
        ServerHostSetting.pointAt(server.url());
        return server;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private HomeTestSupport() {
    }
}
