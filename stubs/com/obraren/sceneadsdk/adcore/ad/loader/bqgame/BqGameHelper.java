// Stand-in for the maker's ad SDK: opens its BaoQu mini-game centre. The game centre is not rebuilt:
// opening it only records the request.
package com.obraren.sceneadsdk.adcore.ad.loader.bqgame;

import android.content.Context;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class BqGameHelper {

    public static void open(Context context, String type, SceneAdPath path) {
        LogUtils.logi("BqGameHelper", "open game centre, type " + type);
    }
}
