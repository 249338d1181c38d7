/*
 * Checks the debug URL page's two inputs. A typed address is trimmed, opened in
 * CommonWebViewActivity and shown again on the next launch. The QR button starts CaptureActivity,
 * and the address it returns is opened the same way. Robolectric records the intents an activity
 * starts, so the tests read them back and deliver the scan result with receiveResult.
 */
package com.obraren.tool.tooldebug.debug.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.king.zxing.CaptureActivity;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.web.CommonWebViewActivity;
import com.obraren.tool.tooldebug.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DebugURLActivityTest {

    @Test
    public void typedUrlOpensTheWebPageAndIsShownNextTime() {
        DebugURLActivity activity = Robolectric.buildActivity(DebugURLActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_url)).setText(" https://example.test/page ");
        activity.findViewById(R.id.btn_confirm).performClick();

        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.test/page", web.getStringExtra(AppPrefs.getStringValue("")));
        // A new instance must prefill the last address, so the address has to be stored beyond the
        // first activity's lifetime.
        DebugURLActivity again = Robolectric.buildActivity(DebugURLActivity.class).setup().get();
        assertEquals("https://example.test/page", ((EditText) again.findViewById(R.id.edit_url)).getText().toString());
    }

    @Test
    public void scannedUrlOpensTheWebPage() {
        DebugURLActivity activity = Robolectric.buildActivity(DebugURLActivity.class).setup().get();
        activity.findViewById(R.id.btn_qrcode).performClick();
        // The recorded for-result intent is kept so the result can be matched to this request.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        // receiveResult delivers RESULT_OK to the request that used this intent. The activity
        // reads the address from the same extra key the test checks afterwards.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra(AppPrefs.getStringValue(""), "https://example.test/scanned"));

        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.test/scanned", web.getStringExtra(AppPrefs.getStringValue("")));
    }
}
