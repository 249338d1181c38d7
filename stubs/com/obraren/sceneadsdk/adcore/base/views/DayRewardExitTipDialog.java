// Stand-in for the maker's ad SDK: the exit tip dialog of the daily reward.
package com.obraren.sceneadsdk.adcore.base.views;

import android.app.Activity;
import android.app.Dialog;

import com.obraren.sceneadsdk.base.beans.AdModuleExcitationBean;

public class DayRewardExitTipDialog extends Dialog {

    public DayRewardExitTipDialog(Activity activity) {
        super(activity);
    }

    public void showDialog(AdModuleExcitationBean bean) {
        show();
    }
}
