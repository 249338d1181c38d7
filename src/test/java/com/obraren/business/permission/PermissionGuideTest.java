/*
 * Drives PermissionRequestBuilder against a Robolectric FragmentActivity and checks which
 * PermissionCallback methods fire and whether a runtime permission dialog is asked for. Each test
 * sets up a builder and passes it to request, which attaches the shared Recorder and drains the
 * main looper, so posted callbacks have run before the asserts. The cases are an already granted
 * permission, a denial, a pause after a denial recorded in PermissionDialogHelper, and a special
 * permission that opens PermissionGuideActivity with a tip. JUnit creates a new test instance for
 * each test, so every test starts with a fresh Recorder whose lists are null.
 */
package com.obraren.business.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obraren.app.AppPrefs;
import com.obraren.tool.utils.permission.PermissionGuideActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppHelper;

@RunWith(RobolectricTestRunner.class)
public class PermissionGuideTest {

    private Application app;
    private FragmentActivity activity;
    /**
     * One recorder per test instance; a callback that never fired leaves its field null, which the
     * asserts rely on.
     */
    private final Recorder callback = new Recorder();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppHelper.init(app);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void grantedPermissionIsReportedWithoutRequest() {
        // Granting through the application's shadow makes the permission check pass, so the
        // builder reports the permission through onGranted and never asks the activity.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        request(new PermissionRequestBuilder().setPermissions(Manifest.permission.CAMERA));
        assertEquals(Collections.singletonList(Manifest.permission.CAMERA), callback.granted);
        // getLastRequestedPermission stays null only if no requestPermissions call reached the
        // activity.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void grantedPermissionWithoutCallbackIsNotAskedAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // This test skips the request helper because it has no callback to attach, so it drains
        // the looper itself on the next line.
        new PermissionRequestBuilder().setPermissions(Manifest.permission.CAMERA).request(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void deniedRequestIsReportedDenied() {
        // Nothing is granted here, so the builder first reports the list through onRequest and
        // then asks the activity, which records the request.
        request(new PermissionRequestBuilder().setPermissions(Manifest.permission.CAMERA));
        assertEquals(Collections.singletonList(Manifest.permission.CAMERA), callback.requested);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Answers with the request's own code and permissions plus a denied result, as the system
        // would after the user refuses.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // success is a Boolean, so assertFalse passes only if onResult actually ran with false; a
        // null value would fail the test.
        assertFalse(callback.success);
        assertEquals(Collections.singletonList(Manifest.permission.CAMERA), callback.denied);
    }

    @Test
    public void recentlyDeniedPermissionIsPausedAndNotAskedAgain() {
        // The second list passed to the PermissionDialogHelper singleton marks CAMERA as denied,
        // which sets up the recent-denial state before the request.
        PermissionDialogHelper.getInstance().handleResults(new ArrayList<>(),
                Collections.singletonList(Manifest.permission.CAMERA), new ArrayList<>());
        // With a 60 000 ms delay, the denial just recorded still counts as recent, so the request
        // is paused: CAMERA reaches onSpecialGranted, onResult reports false and no dialog is
        // asked for.
        request(new PermissionRequestBuilder().setPermissions(Manifest.permission.CAMERA).setDelayMillis(60_000));
        assertEquals(Collections.singletonList(Manifest.permission.CAMERA), callback.paused);
        assertFalse(callback.success);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void specialPermissionOpensGuideWithTip() {
        // REQUEST_INSTALL_PACKAGES is not granted through the runtime dialog, so the builder opens
        // the guide screen, carrying the tip text.
        request(new PermissionRequestBuilder().setPermissions(Manifest.permission.REQUEST_INSTALL_PACKAGES).setTip("allow installs"));
        // Advancing the looper clock by 200 ms lets a delayed launch run before the started
        // activities are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent guide;
        // Skips any other started activities until the guide's intent turns up; if none is found,
        // guide ends up null and the next line fails the test.
        do {
            guide = shadowOf(app).getNextStartedActivity();
        } while (guide != null && !PermissionGuideActivity.class.getName().equals(guide.getComponent().getClassName()));
        // The tip travels as a string extra under the key that AppPrefs.getStringValue returns.
        assertEquals("allow installs", guide.getStringExtra(AppPrefs.getStringValue("")));

        // Building the guide from the captured intent gives the screen exactly the extras the
        // builder sent.
        PermissionGuideActivity screen = Robolectric.buildActivity(PermissionGuideActivity.class, guide).setup().get();
        // The tip view is the first child of the content root.
        TextView tip = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("allow installs", tip.getText().toString());
        tip.performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * Attaches the recorder and drains the main looper, so callbacks posted by the request have
     * run when the caller asserts.
     */
    private void request(PermissionRequestBuilder builder) {
        builder.setCallback(callback).request(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keeps the last list passed to each callback; onResult keeps only its success flag and denied
     * list, since no test reads the others.
     */
    private static class Recorder implements PermissionCallback {
        Boolean success;
        List<String> granted;
        List<String> denied;
        List<String> paused;
        List<String> requested;

        @Override
        public void onResult(boolean success, List<String> grantedList, List<String> deniedList, List<String> permanentDeniedList) {
            this.success = success;
            this.denied = deniedList;
        }

        @Override
        public void onGranted(List<String> allPermissionGrantedList) {
            granted = allPermissionGrantedList;
        }

        @Override
        public void onSpecialGranted(List<String> allPermissionGrantedList) {
            // onSpecialGranted is stored as paused because the paused-request test expects the
            // recently denied permission to arrive through this callback.
            paused = allPermissionGrantedList;
        }

        @Override
        public void onRequest(List<String> permissionList) {
            requested = permissionList;
        }
    }
}
