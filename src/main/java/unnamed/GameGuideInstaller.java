/*
 * Overlays a full-screen game guide view on an activity's window, passing it a SceneAdPath taken
 * from the launching intent's extras, or an empty one when none is there.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.view.Window;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.GameGuideLayout;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

public class GameGuideInstaller implements ActivityHandler {

    final static String key = AppPrefs.getStringValue("");

    @Override
    public void showGuide(Activity activity) {
        if (activity == null) return;

        Intent intent = activity.getIntent();
        // The intent or its extras may be absent, and both cases leave sceneAdPath null.
        Bundle extras = intent != null ? intent.getExtras() : null;
        SceneAdPath sceneAdPath = null;
        if (extras != null) {
            Parcelable obj = extras.getParcelable(AppPrefs.getStringValue(""));
            // instanceof also rejects a missing entry, since getParcelable then returns null.
            if (obj instanceof SceneAdPath) {
                sceneAdPath = (SceneAdPath) obj;
            }
        }
        // Falls back to an empty SceneAdPath so GameGuideLayout always receives a non-null path.
        if (sceneAdPath == null) {
            sceneAdPath = new SceneAdPath();
        }
        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        GameGuideLayout guide = new GameGuideLayout(activity, sceneAdPath);
        // Added to the decor view rather than the content view, so the guide spans the whole
        // window on top of the activity's own layout.
        decorView.addView(guide, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
