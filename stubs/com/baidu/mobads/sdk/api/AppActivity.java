// Stand-in for Baidu mobads SDK: its landing-page Activity.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {
}
