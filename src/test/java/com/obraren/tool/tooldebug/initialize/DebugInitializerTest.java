/*
 * Checks that, in a debug build, the androidx startup initializers add a DebugView badge as the
 * last child of an activity's content view. Tapping the badge must open a list dialog of eight
 * rows, and pausing the activity must remove the badge. The debug flag is reset after the test.
 */
package com.obraren.tool.tooldebug.initialize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.startup.InitializationProvider;

import com.obraren.app.AppPrefs;
import com.obraren.tool.tooldebug.debug.view.DebugView;
import com.obraren.tool.utils.CheckUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DebugInitializerTest {

    @After
    public void releaseBuild() {
        CheckUtils.setDebug(false);
    }

    @Test
    public void debugBuildActivityShowsTheBadgeWhoseTapOpensThePanel() {
        CheckUtils.setDebug(true);
        // the host creates the manifest's startup provider, which runs the initializers named in its meta-data
        Robolectric.setupContentProvider(InitializationProvider.class, "com.ralvivik.wifi.quicklylink.androidx-startup");
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // The badge is expected to be the newest child of the content frame.
        View badge = content.getChildAt(content.getChildCount() - 1);
        assertTrue(badge instanceof DebugView);
        assertEquals(View.VISIBLE, badge.getVisibility());

        // the device's id, under the settings name the code reads (a hidden string)
        Settings.Secure.putString(controller.get().getContentResolver(), AppPrefs.getStringValue(""), "5f3a9c0d2e7b4a61");
        badge.performClick();
        // Idling lets the click's posted work show the dialog before its adapter is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getCount());

        controller.pause();
        // After pause, the last child of the content frame must no longer be the badge.
        assertFalse(content.getChildAt(content.getChildCount() - 1) instanceof DebugView);
    }
}
