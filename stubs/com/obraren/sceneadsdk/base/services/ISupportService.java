// Stand-in for the maker's ad SDK: the support module's service (its pages and dialogs), registered by that module.
package com.obraren.sceneadsdk.base.services;

import android.content.Context;
import android.content.Intent;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

public interface ISupportService {
    void launchIdiomAnswer(Context context, Intent params);

    void launchWithdrawActivity(Context context);

    void openJddDialog(Context context, int awardCoin, long awardTime, SceneAdPath path);

    void openWheel(Context context, Intent intent);

    void showSignInDialog(String data, SceneAdPath path);

    void showZjtxNewUserDialog(String data);
}
