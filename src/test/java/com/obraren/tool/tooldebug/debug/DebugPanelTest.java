/*
 * Drives the debug panel opened by PermissionFlow's granted callback, choosing rows through
 * Robolectric's shadow of the newest AlertDialog. Before each test, setup does the following. It
 * initialises BucketManager in debug mode with four local hosts and forces the record store's
 * static debug switch on. It starts an activity, stores a device id in secure settings, and opens
 * the panel. Each tap index selects a row in whichever dialog is newest, so a sequence of taps
 * walks from the panel to an item to a choice. Tests that need a second pass call openAgain.
 * Teardown resets the debug flag and the record store's static cached values.
 */
package com.obraren.tool.tooldebug.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.debug.DebugPrefs;
import com.obraren.server.AppServerStub;
import com.obraren.tool.bucket.BucketConfig;
import com.obraren.tool.bucket.BucketManager;
import com.obraren.tool.network.HostProvider;
import com.obraren.tool.tooldebug.debug.activity.AdCheckListActivity;
import com.obraren.tool.tooldebug.debug.activity.DebugURLActivity;
import com.obraren.tool.utils.CheckUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import unnamed.ChannelReader;
import unnamed.LocalRecordStore;

/** The panel that PermissionFlow opens once the permission is granted, driven row by row as a user taps it. */
@RunWith(RobolectricTestRunner.class)
public class DebugPanelTest {

    /**
     * The host activity for every panel and for every started-activity check.
     */
    private Activity activity;

    @Before
    public void openPanel() {
        // a debug build whose server hosts are two addresses on this machine
        BucketManager.init(RuntimeEnvironment.getApplication(), BucketConfig.Builder.create().setDebugMode(true)
                .setHosts("http://127.0.0.1:1", "http://127.0.0.1:2", "http://127.0.0.1:3", "http://127.0.0.1:4")
                .build());
        // the record store reads the debug switch once, when first loaded
        ReflectionHelpers.setStaticField(LocalRecordStore.class, "enabled", true);
        // setup() takes the activity through create, start and resume before dialogs are shown on
        // it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the device's id, under the settings name the code reads (a hidden string)
        Settings.Secure.putString(activity.getContentResolver(), AppPrefs.getStringValue(""), "5f3a9c0d2e7b4a61");
        openAgain();
    }

    private void openAgain() {
        // Passes an empty list of granted permissions. The callback only needs the activity to
        // open the panel.
        new PermissionFlow.PermissionCallback(activity).onGranted(Collections.emptyList());
    }

    @After
    public void releaseBuild() {
        // Static flags and cached ids persist across tests in one process, so each is returned to
        // its default here.
        CheckUtils.setDebug(false);
        ReflectionHelpers.setStaticField(LocalRecordStore.class, "enabled", false);
        ReflectionHelpers.setStaticField(LocalRecordStore.class, "cachedDeviceId", null);
        ReflectionHelpers.setStaticField(LocalRecordStore.class, "cachedUserId", null);
        ReflectionHelpers.setStaticField(LocalRecordStore.class, "cachedToken", null);
    }

    private static AlertDialog dialog() {
        // Always returns the newest AlertDialog. After a tap opens a sub-dialog, the next tap
        // therefore targets the sub-dialog.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps rows of the dialogs in turn: panel row (model), then item row, then choice row. */
    private static void tap(int... rows) {
        for (int row : rows) {
            // Idling after each click lets the click's posted work, such as showing the next
            // dialog, run before the next row is chosen.
            shadowOf(dialog()).clickOnItem(row);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void enter(String text) {
        ((EditText) shadowOf(dialog()).getView()).setText(text);
        // Treats the dialog's view as the input field, then presses the positive button to submit
        // the text.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changeServerSavesAnotherHostAndLeavesTheCurrentOne() {
        // Picking the host already in use shows no toast and leaves getServerHost(true) at the
        // first configured address.
        tap(0, 0, 0);   // server host: the primary, which is the current one
        assertNull(ShadowToast.getLatestToast());
        assertEquals("http://127.0.0.1:1", HostProvider.getServerHost(true));

        // Picking the second host is a real change, and it shows a toast.
        tap(0, 0, 1);   // server host: the secondary
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void informationDisplayCopiesTheChannel() {
        tap(1, 0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must be exactly the channel that ChannelReader reports.
        assertEquals(ChannelReader.getChannel(activity), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void informationEditSavesTheChannelOverrideAndRefusesAnEmptyOne() {
        String channel = ChannelReader.getChannel(activity);
        tap(2, 2);
        // Submitting an empty entry must leave the channel unchanged.
        enter("");
        assertEquals(channel, ChannelReader.getChannel(activity));

        // A fresh panel is opened for the second entry, and the taps start again from its first
        // level.
        openAgain();
        tap(2, 2);
        enter("qa-channel");
        assertEquals("qa-channel", ChannelReader.getChannel(activity));
    }

    @Test
    public void createJumpPageOpensTheUrlPageAndToastsAnUnknownPage() {
        // Row 3, then row 1, starts DebugURLActivity. getNextStartedActivity returns the recorded
        // intent.
        tap(3, 1);
        assertEquals(DebugURLActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        openAgain();
        tap(3, 0);   // the page's class name is a hidden string (""): no such class
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void createJumpAdLoadsAndShowsTheTypedPosition() throws Exception {
        // The stub answers /ad/position with a single ad configuration for position 1616.
        AppServerStub sdkServer = AppServerStub.start("{\"/ad/position\": {\"positionId\": \"1616\","
                + " \"adConfig\": [{\"adId\": \"16160001\", \"adType\": 4, \"adPlatform\": \"\"}]}}");
        // Points the ad SDK at the stub through this property. The finally block clears it, so
        // later tests see no override.
        System.setProperty("sceneadsdk.host", sdkServer.url());
        try {
            tap(4, 0);
            enter("1616");
            // Polls up to 300 times at 10 ms while the newest dialog is still an AlertDialog, that
            // is, until a dialog of another type has appeared.
            for (int i = 0; i < 300 && ShadowDialog.getLatestDialog() instanceof AlertDialog; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The first request the stub received must carry the typed position id in its path.
            assertTrue(sdkServer.received().get(0).path.contains("positionId=1616"));
            assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            System.clearProperty("sceneadsdk.host");
            sdkServer.stop();
        }
    }

    @Test
    public void createAdCheckPageOpensTheAdList() {
        tap(6, 0);
        assertEquals(AdCheckListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void debugCreateRouteSavesTheWebRouteAndChecksTheTypedOne() {
        tap(5, 1, 4);   // web route model, its "create" button
        // The stored value must be a JSON array holding one empty string.
        assertEquals("[\"\"]", DebugPrefs.getInstance().getString(AppPrefs.getStringValue(""), null));

        openAgain();
        tap(5, 1, 5);   // web route model, the typed route
        enter("");
        // Submitting the typed route must produce a toast.
        assertNotNull(ShadowToast.getLatestToast());
    }
}
