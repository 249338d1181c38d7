/*
 * Covers the proxy lookup behind a shell activity. One test builds the shell when no proxy can be
 * found for it and expects the shell to finish itself while getResources still answers. The other
 * asks InlandClassRegistry for Recorder by class name and expects an instance of it, and expects
 * null for an empty name.
 */
package com.ralvivik.wifi.quicklylink;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.lifecycle.component.IActivityLifecycle;

import com.ralvivik.wifi.quicklylink.authenticvguardian.HighlightqsolitaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.galmera.proxy.InlandClassRegistry;

@RunWith(RobolectricTestRunner.class)
public class ProxyActivityTest {

    /** The shell's proxy name is hidden (""), so no proxy is found: the shell must close itself, not crash. */
    @Test
    public void shellWithoutProxyFinishes() {
        // Only create() runs, so finishing must already be requested during onCreate.
        HighlightqsolitaryActivity activity = Robolectric.buildActivity(HighlightqsolitaryActivity.class).create().get();
        assertTrue(activity.isFinishing());
        // Resources must remain available on a shell without a proxy.
        assertNotNull(activity.getResources());
    }

    @Test
    public void registryMakesProxyByClassName() {
        IActivityLifecycle proxy = InlandClassRegistry.getProxy(Recorder.class.getName());
        // Recorder is public and static with an implicit no-argument constructor, so it can be
        // created from its name alone.
        assertTrue(proxy instanceof Recorder);
        assertNull(InlandClassRegistry.getProxy(""));
    }

    /**
     * Every callback does nothing, and getResources returns its argument. The class exists to be
     * looked up by name.
     */
    public static class Recorder implements IActivityLifecycle {
        @Override public void setActivity(Activity activity) { }
        @Override public void finish() { }
        @Override public Resources getResources(Resources resources) { return resources; }
        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { }
        @Override public void onAttachedToWindow() { }
        @Override public boolean onBackPressed() { return false; }
        @Override public void onCreate(Bundle savedInstanceState) { }
        @Override public void onDestroy() { }
        @Override public void onDetachedFromWindow() { }
        @Override public void onNewIntent(Intent intent) { }
        @Override public void onPause() { }
        @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { }
        @Override public void onRestart() { }
        @Override public void onRestoreInstanceState(Bundle savedInstanceState) { }
        @Override public void onResume() { }
        @Override public void onSaveInstanceState(Bundle outState) { }
        @Override public void onStart() { }
        @Override public void onStop() { }
    }
}
