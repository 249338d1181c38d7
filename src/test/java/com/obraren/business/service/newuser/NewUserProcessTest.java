/*
 * Exercises NewUserProcess, an INewUserService that ends the new-user flow by reporting a Boolean
 * to an observer, through its wallpaper step and its free-WiFi tip popup. Each service made by
 * service() appends every finish value to the finished list, so a test can check both whether the
 * flow ended and with which value: true in the no-launcher and outside free-WiFi cases, false
 * after the chooser's result or with the wallpaper already active. Flags kept in SpUtil prefs are
 * cleared before each test, and tearDown resets the static AdIdConfig and ConfigPrefs values that
 * one test changes.
 */
package com.obraren.business.service.newuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.obraren.app.AppPrefs;
import com.obraren.business.module.freewifi.dialog.FreeWiFiTipDialog;
import com.obraren.business.module.wallpaper.ResetWallpaperService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdIdConfig;
import unnamed.AppHelper;
import unnamed.ConfigPrefs;
import unnamed.SpUtil;

@RunWith(RobolectricTestRunner.class)
public class NewUserProcessTest {

    private final List<Boolean> finished = new ArrayList<>();
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        AppHelper.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        // commit() writes synchronously, so flags set with putBoolean in an earlier test are gone
        // before this test builds its activity.
        SpUtil.getInstance().getPrefs().edit().clear().commit();
        // Only create() runs here, which lets runWallPaperCheck register before it moves the
        // activity to started and resumed.
        controller = Robolectric.buildActivity(FragmentActivity.class).create();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // These values are static and would otherwise carry over into the next test in the same
        // JVM.
        AdIdConfig.freeWifiEnabled = false;
        ConfigPrefs.setSwitchValue(true);
    }

    private INewUserService service() {
        INewUserService service = new NewUserProcess();
        // The observer is attached before any check runs, so no finish value is lost.
        service.observeNewUser(finished::add);
        return service;
    }

    /** The wallpaper step as MainActivity runs it: register for the chooser's result, resume, check. */
    private void runWallPaperCheck() {
        INewUserService service = service();
        service.registerWallPaperResult(activity);
        controller.start().resume();
        service.checkWallPaper(activity);
    }

    /** Our wallpaper isn't active: the live-wallpaper chooser opens for ResetWallpaperService; its result ends the flow. */
    @Test
    public void wallpaperChooserThenFinish() {
        // Sets the prefs flag under the key AppPrefs.getStringValue returns; the no-launcher test
        // leaves it unset, and that flow ends at once with true instead of opening the chooser.
        SpUtil.getInstance().putBoolean(AppPrefs.getStringValue(""), true);
        runWallPaperCheck();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The chooser intent names the wallpaper service to offer as a ComponentName parcelable
        // extra.
        ComponentName component = started.intent.getParcelableExtra(AppPrefs.getStringValue(""));
        assertEquals(ResetWallpaperService.class.getName(), component.getClassName());
        // Nothing is reported while the chooser is open; the flow waits for its result.
        assertTrue(finished.isEmpty());
        // Delivering RESULT_OK for the same intent completes the pending result, which ends the
        // flow with false.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(List.of(false), finished);
    }

    /** No place to show the chooser from: the flow ends at once. */
    @Test
    public void noLauncherFinishesAtOnce() {
        controller.start().resume();
        // No result registration and no flag here, so the check ends the flow at once.
        service().checkWallPaper(activity);
        assertEquals(List.of(true), finished);
    }

    /** Our wallpaper is already active: no chooser, and with no interstitial preloaded the flow ends. */
    @Test
    public void activeWallpaperSkipsChooser() throws Exception {
        // Granting this permission lets the shadow WallpaperManager accept setWallpaperComponent,
        // which makes ResetWallpaperService the active wallpaper.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(activity).setWallpaperComponent(new ComponentName(activity, ResetWallpaperService.class));
        SpUtil.getInstance().putBoolean(AppPrefs.getStringValue(""), true);
        runWallPaperCheck();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(List.of(false), finished);
    }

    /** Opened from the outside free-WiFi prompt: rescan WiFi and end the flow, no wallpaper step. */
    @Test
    public void outsideFreeWifiRequestFinishes() {
        // All three settings together mark the launch as coming from the outside free-WiFi prompt:
        // the feature flag on, the switch off, and the intent extra set to true.
        AdIdConfig.freeWifiEnabled = true;
        ConfigPrefs.setSwitchValue(false);
        activity.setIntent(new Intent().putExtra(AppPrefs.getStringValue(""), true));
        runWallPaperCheck();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(List.of(true), finished);
    }

    /** MainActivity's call: the free-WiFi tip pops only once its flag is set. */
    @Test
    public void newUserPopShowsTipWhenFlagged() {
        controller.start().resume();
        // With the flag still unset, a plain intent shows no dialog.
        NewUserProcess.getNewUserService().onShowNewUserPop(new Intent());
        assertNull(ShadowDialog.getLatestDialog());
        SpUtil.getInstance().putBoolean(AppPrefs.getStringValue(""), true);
        NewUserProcess.getNewUserService().onShowNewUserPop(new Intent());
        // The tip dialog appears only after the main looper is drained.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FreeWiFiTipDialog);
    }
}
