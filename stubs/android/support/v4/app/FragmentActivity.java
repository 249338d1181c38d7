// Stand-in: zxing-android-embedded 3.6.0 (not jetified) names this support-library type in IntentIntegrator's
// support-fragment path; the app starts the scan from androidx activities, so nothing here is called.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
