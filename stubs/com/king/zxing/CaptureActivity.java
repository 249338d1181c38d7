// Stand-in for ZXingLite's scan page (not served): the served zxing-android-embedded scan page under the name the code starts.
package com.king.zxing;

public class CaptureActivity extends com.journeyapps.barcodescanner.CaptureActivity {
}
