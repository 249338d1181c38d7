/*
 * Checks, by fully qualified class name, that ProviderRouter's config provider is an instance of
 * unnamed.ToolConfigProvider.
 */
package com.obraren.tool.router;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProviderRouterTest {

    @Test
    public void configProviderIsTheRoutedToolConfigProvider() {
        assertEquals("unnamed.ToolConfigProvider",
                ProviderRouter.getInstance().getConfigProvider().getClass().getName());
    }
}
