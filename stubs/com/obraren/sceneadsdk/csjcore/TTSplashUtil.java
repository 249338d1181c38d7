// Stand-in for the maker's ad SDK (its Pangle module): splash ad helpers.
package com.obraren.sceneadsdk.csjcore;

import android.view.View;
import android.view.ViewGroup;

public class TTSplashUtil {

    /** Whether the Pangle SDK in the app can shrink a splash ad to a corner ("click eye"); this one can. */
    public static boolean isSupportSplashClickEye() {
        return true;
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
