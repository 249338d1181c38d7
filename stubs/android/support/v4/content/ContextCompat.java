// Stand-in: zxing-android-embedded 3.6.0 is not jetified and checks the camera permission through this
// support-library class; it hands on to androidx.core.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }
}
