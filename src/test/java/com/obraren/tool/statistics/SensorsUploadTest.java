/*
 * Runs the app with its server host aimed at a local stub server and checks that closing the shake
 * dialog produces an upload containing the "PopClick" event. The custom Application starts the
 * stub before the real onCreate, so the host setting is already in place when startup code runs.
 * The static server field connects that Application to the test and to the class-level teardown.
 * The test reports a validated WiFi network and turns collection on. It then clicks the dialog's
 * close button and polls the stub's received requests, decoding each body until the event appears.
 */
package com.obraren.tool.statistics;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.obraren.app.QuicklyLinkApplication;
import com.obraren.business.R;
import com.obraren.business.module.shake.ShakeDialog;
import com.obraren.server.AppServerStub;
import com.obraren.server.ServerHostSetting;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPInputStream;

import static org.robolectric.Shadows.shadowOf;

import unnamed.AppHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = SensorsUploadTest.ServerHostApplication.class)
public class SensorsUploadTest {

    /**
     * This field is static because Robolectric, not the test instance, creates the Application. It
     * is assigned in onCreate and read by the test and by stop().
     */
    private static AppServerStub server;

    /** The app whose server-host setting already points at the app-server stand-in when it starts. */
    public static class ServerHostApplication extends QuicklyLinkApplication {
        @Override
        public void onCreate() {
            try {
                server = AppServerStub.start("{}");
            } catch (IOException e) {
                // onCreate cannot throw a checked exception, so a failed start is rethrown
                // unchecked.
                throw new UncheckedIOException(e);
            }
            // AppHelper.init and pointAt both run before super.onCreate, so the app's own startup
            // already sees the stub's URL.
            AppHelper.init(this);
            ServerHostSetting.pointAt(server.url());
            super.onCreate();
        }
    }

    @AfterClass
    public static void stop() {
        // The field stays null if the stub failed to start, because onCreate threw before
        // assigning it.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void eventOfAClosedShakeDialogIsUploadedToTheStatisticsServer() throws Exception {
        // a validated WiFi network and the manifest's network-state permission (granted at install), as the SDK checks
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are attached to the active network, which is the network that
        // connectivity checks query.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        // collection on, as SensorsStatistics.enableCollection does (its identify step needs the hidden channel key)
        SensorsDataAPI.sharedInstance().enableDataCollect();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShakeDialog.onShow(activity).findViewById(R.id.shake_activity_close).performClick();

        String uploaded = "";
        // Allows up to 1500 rounds of 20 ms, about 30 seconds. On rounds 0, 50, 100 and so on,
        // roughly once a second, the loop calls flush so that batched events are sent.
        for (int i = 0; i < 1500 && !uploaded.contains("\"PopClick\""); i++) {
            if (i % 50 == 0) {
                SensorsDataAPI.sharedInstance().flush();
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            // The text is rebuilt each round from every request received so far, so a body is
            // never counted twice.
            uploaded = "";
            for (AppServerStub.Request request : server.received()) {
                uploaded += decode(request.body);
            }
        }
        // The decoded uploads serve as the failure message, showing what did arrive.
        assertTrue(uploaded, uploaded.contains("\"PopClick\""));
    }

    /** The Sensors SDK posts data_list=urlencoded(base64(gzip(json array))). */
    private static String decode(String body) throws IOException {
        // Splits the form body on "&" and decodes only the data_list field. A body without that
        // field adds "".
        for (String field : body.split("&")) {
            if (field.startsWith("data_list=")) {
                // substring(10) drops the ten characters of "data_list=". The MIME decoder accepts
                // line breaks inside the Base64 text.
                byte[] zipped = Base64.getMimeDecoder().decode(URLDecoder.decode(field.substring(10), "UTF-8"));
                return new String(new GZIPInputStream(new ByteArrayInputStream(zipped)).readAllBytes(),
                        StandardCharsets.UTF_8);
            }
        }
        return "";
    }
}
