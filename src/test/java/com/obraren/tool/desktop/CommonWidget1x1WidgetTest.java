/*
 * Checks the 1x1 desktop widget against Robolectric's app widget and shortcut managers. An update
 * fills in the icon and leaves a click intent for the main page, and enabling the widget pins one
 * shortcut to that page.
 */
package com.obraren.tool.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.widget.ImageView;

import com.obraren.tool.bucket.BucketManager;
import com.obraren.tool.desktop.widgets.CommonWidget1x1Widget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonWidget1x1WidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void updateShowsTheIconAndItsClickOpensTheMainPage() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget inflates the given layout for a new widget id and has the provider update
        // it, so the icon comes from the provider's own update.
        int widgetId = widgets.createWidget(CommonWidget1x1Widget.class, R.layout.widget_common_1x1);

        View view = widgets.getViewFor(widgetId);
        assertNotNull(((ImageView) view.findViewById(R.id.widget_iv_icon)).getDrawable());

        Intent mainPage = new Intent(app, BucketManager.getConfig().getMainClass());
        // With FLAG_NO_CREATE, only an existing PendingIntent with request code 1001 and an equal
        // intent is returned. A non-null result therefore shows that the update registered the
        // main page click.
        PendingIntent click = PendingIntent.getActivity(app, 1001, mainPage,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        assertNotNull(click);
    }

    @Test
    public void enablingTheWidgetPinsTheDesktopShortcut() {
        new CommonWidget1x1Widget().onEnabled(app);

        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals(BucketManager.getConfig().getMainClass().getName(),
                pinned.get(0).getIntent().getComponent().getClassName());
    }
}
