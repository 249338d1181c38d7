// Stand-in for the maker's ad SDK: its debug "check" dialog, listing what the SDK knows.
package com.obraren.sceneadsdk.debug;

import android.app.Activity;
import android.app.AlertDialog;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

public class CheckShowDebug {
    private final Activity activity;

    public CheckShowDebug(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle("SceneAdSdk")
                .setMessage("prdid: " + SceneAdSdk.getPrdid() + "\nheader: " + SceneAdSdk.getRequestHeader())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
