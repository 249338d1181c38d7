/*
 * Checks that PlaqueAdManager's stay timer leads to a show attempt: with a stay time of 1 the
 * manager is attached to an activity and shown, no toast appears at first, and polling then waits
 * for the refusal toast from the ad request, with the scene type STAY. tearDown releases the
 * shared INSTANCE after each test.
 */
package com.obraren.business.module.innerplaque;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlaqueAdManagerTest {

    @After
    public void tearDown() {
        PlaqueAdManager.INSTANCE.release();
    }

    @Test
    public void stayTimerFiresShowAd() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlaqueAdManager manager = PlaqueAdManager.INSTANCE;
        manager.setStayTime(1);
        manager.attach(activity);
        manager.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());

        // showAd asks AdWorkerFactory for the interstitial; its position is a hidden string (""), which the factory
        // refuses with a toast
        for (int i = 0; i < 400 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // STAY shows the timer, not another scene, set off the show.
        assertEquals(PlaqueAdManager.SceneType.STAY, manager.currentSceneType());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
