package com.obraren.page.ksvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.obraren.page.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdIdConfig;

@RunWith(RobolectricTestRunner.class)
public class KsVideoFragmentTest {

    private KsVideoFragment open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        KsVideoFragment fragment = new KsVideoFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** Normal mode: the SDK is set up with the app id and the content page goes in as a child. */
    @Test
    public void normalModeShowsContentPage() {
        // the build's scene id is hidden (""); a number stands in for it here
        AdIdConfig.ksSceneId = "5000";
        KsVideoFragment fragment = open();
        assertEquals(AdIdConfig.ksAppId, KsAdSDK.getConfig().getAppId());
        assertNotNull(fragment.getChildFragmentManager().findFragmentById(R.id.ks_video_fragment));
    }
}
