/*
 * Tests the reset wallpaper: whether WallpaperHelper reports it active, which component its
 * chooser intent carries, and how the service engine's surface callbacks set the running flags.
 * setUp initialises AppHelper with the test application before any helper call.
 */
package com.obraren.business.module.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.service.wallpaper.WallpaperService;

import com.obraren.app.AppPrefs;
import com.obraren.toolutil.WallpaperState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppHelper;

@RunWith(RobolectricTestRunner.class)
public class ResetWallpaperTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppHelper.init(app);
    }

    /** Active only once the system's live wallpaper is our registered service. */
    @Test
    public void activeCheckFollowsSystemWallpaper() throws Exception {
        // No wallpaper component has been set yet, so the check starts false.
        assertFalse(WallpaperHelper.isResetWallpaperActive(app));
        // setWallpaperComponent requires this permission; granting it to the application lets the
        // call go through.
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, ResetWallpaperService.class));
        assertTrue(WallpaperHelper.isResetWallpaperActive(app));
    }

    @Test
    public void chooserIntentNamesOurService() {
        Intent intent = WallpaperHelper.getInstance().createWallpaperIntent();
        // The extra is read as a ComponentName; equality compares its package and class name.
        ComponentName component = intent.getParcelableExtra(AppPrefs.getStringValue(""));
        assertEquals(new ComponentName(app, ResetWallpaperService.class), component);
    }

    /** The engine marks the wallpaper running while its surface lives. */
    @Test
    public void engineSurfaceSetsRunningState() {
        // setupService creates the service and runs its onCreate before the engine is made.
        ResetWallpaperService service = Robolectric.setupService(ResetWallpaperService.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        assertTrue(ResetWallpaperService.isRunning());
        assertTrue(WallpaperState.enabled);
        // Both flags are static, so destroying the surface is what clears them for later tests.
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        assertFalse(ResetWallpaperService.isRunning());
        assertFalse(WallpaperState.enabled);
    }
}
