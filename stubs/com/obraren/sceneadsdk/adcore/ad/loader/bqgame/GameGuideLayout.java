// Stand-in for the maker's ad SDK: the BaoQu game-guide overlay laid over an activity. The game centre is not
// rebuilt: the overlay is an empty full-screen layer that a tap removes.
package com.obraren.sceneadsdk.adcore.ad.loader.bqgame;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

public class GameGuideLayout extends FrameLayout {

    public GameGuideLayout(Activity activity, SceneAdPath adPath) {
        super(activity);
        setOnClickListener(v -> ((ViewGroup) getParent()).removeView(this));
    }
}
