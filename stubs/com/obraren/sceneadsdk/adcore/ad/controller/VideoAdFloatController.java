// Stand-in for the maker's ad SDK: the tip floated over a playing video ad, shown as a toast.
package com.obraren.sceneadsdk.adcore.ad.controller;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class VideoAdFloatController {
    private static VideoAdFloatController instance;
    private final Context context;
    private Toast toast;

    private VideoAdFloatController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized VideoAdFloatController getIns(Context context) {
        if (instance == null) {
            instance = new VideoAdFloatController(context);
        }
        return instance;
    }

    public void showTip(String tip) {
        hideTip();
        if (!TextUtils.isEmpty(tip)) {
            toast = Toast.makeText(context, tip, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    public void hideTip() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
