/*
 * Checks the QR path from the settings action through QrCodeScanActivity's result to the WiFi
 * connect dialog, and how the scan view draws its mask. scanReturns starts the scanner from the
 * current activity, checks which activity was started, then hands back a chosen result and drains
 * the looper so any dialog has time to show. The last test draws CustomQrCodeScanView into a
 * bitmap with native graphics, so real pixel alpha values can be read.
 */
package com.obraren.business.tools.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.UtilsFileProvider;
import com.google.zxing.client.android.Intents;
import com.obraren.business.module.person.PersonActions;
import com.obraren.business.view.scan.CustomQrCodeScanView;
import com.obraren.business.wifi.dailog.ConnectWiFiDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;


@RunWith(RobolectricTestRunner.class)
public class WifiQrCodeScannerTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // the manifest's utilcode provider, which the host starts at launch (it tracks the top activity)
        Robolectric.buildContentProvider(UtilsFileProvider.class).create();
        // Camera is granted up front, so the permission is already held when the scanner opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Opens the scanner as the settings item does and hands back what the scan screen returns. */
    private void scanReturns(int resultCode, Intent data) {
        // PersonActions starts the scanner from the top activity the provider is tracking, so the
        // request shows up on this activity's shadow.
        PersonActions.getInstance().openQrScanner();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(QrCodeScanActivity.class.getName(), started.intent.getComponent().getClassName());
        // Returns the result for the same intent, as the scan screen would when it closes.
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wifiCodeOpensTheConnectDialog() {
        // The text is a standard WIFI: QR payload with SSID, security type and password fields,
        // returned under ZXing's scan-result key; parsing it should show ConnectWiFiDialog.
        scanReturns(Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "WIFI:S:Home;T:WPA;P:secret;;"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(ConnectWiFiDialog.class, dialog.getClass());
        assertEquals(true, dialog.isShowing());
    }

    @Test
    public void cancelledScanOpensNothing() {
        // A cancelled scan comes back with null data, and no dialog may follow.
        scanReturns(Activity.RESULT_CANCELED, null);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanViewMasksOnlyAroundTheScanFrame() {
        CustomQrCodeScanView view = new CustomQrCodeScanView(activity, null);
        // Giving the view a 400×400 size means onDraw covers the whole bitmap.
        view.layout(0, 0, 400, 400);
        // the camera preview hands the scan frame over
        ReflectionHelpers.setField(view, "framingRect", new Rect(50, 50, 350, 350));
        ReflectionHelpers.setField(view, "previewFramingRect", new Rect(0, 0, 300, 300));
        Bitmap screen = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);

        view.onDraw(new Canvas(screen));

        // Pixel (200, 200) lies inside the frame, so zero alpha means nothing was drawn there;
        // (10, 10) lies outside it and must carry the mask colour's alpha.
        assertEquals(0, Color.alpha(screen.getPixel(200, 200)));
        assertEquals(Color.alpha(ReflectionHelpers.<Integer>getField(view, "maskColor")), Color.alpha(screen.getPixel(10, 10)));
    }
}
