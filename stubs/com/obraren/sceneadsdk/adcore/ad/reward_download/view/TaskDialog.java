// Stand-in for the maker's ad SDK: the dialog that reminds the user of an unfinished reward-download task.
package com.obraren.sceneadsdk.adcore.ad.reward_download.view;

import android.app.Activity;
import android.app.AlertDialog;

public class TaskDialog extends AlertDialog {
    public TaskDialog(Activity activity) {
        super(activity);
        setMessage("Download task not finished");
    }
}
