package com.obraren.tool.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.IOsServiceProvider;

@RunWith(RobolectricTestRunner.class)
public class ProviderRouterTest {

    @Test
    public void outOfAppAdSdkIsInitialisedThroughTheRoutedProvider() {
        Application app = RuntimeEnvironment.getApplication();
        IOsServiceProvider provider = ProviderRouter.getInstance().getOsServiceProvider();
        assertFalse(provider.isInitialized());

        provider.initialize(app, "appId", "secret", "position", false, "channel");

        assertTrue(provider.isInitialized());
        assertEquals("com.obraren.tool.function.OsServiceProvider", provider.getClass().getName());
    }

    @Test
    public void configProviderIsTheRoutedToolConfigProvider() {
        assertEquals("unnamed.ToolConfigProvider",
                ProviderRouter.getInstance().getConfigProvider().getClass().getName());
    }
}
