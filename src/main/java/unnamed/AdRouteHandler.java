/*
 * Handles a launch request given as a JSON string. When a name field read from it matches an
 * expected value, it opens a game page through BqGameHelper and returns true. The type and the two
 * segments of the SceneAdPath come from a nested object. Field names and the expected value are
 * all looked up through AppPrefs.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.BqGameHelper;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

import org.json.JSONObject;

public class AdRouteHandler extends BaseLaunchHandler {
    @Override
    public boolean canHandle(Context context, String data) {
        try {
            JSONObject object = new JSONObject(data);
            String name = object.optString(AppPrefs.getStringValue(""));
            if (!TextUtils.isEmpty(name)) {
                if (name.equals(AppPrefs.getStringValue(""))) {
                    JSONObject jsonObject = object.optJSONObject(AppPrefs.getStringValue(""));
                    String type = null;
                    SceneAdPath path = new SceneAdPath();
                    // A missing nested object still opens the page, with a null type and a path
                    // whose segments are never set.
                    if (jsonObject != null) {
                        type = jsonObject.optString(AppPrefs.getStringValue(""));
                        path.setFirstSegment(jsonObject.optString(AppPrefs.getStringValue("")));
                        path.setSecondSegment(jsonObject.optString(AppPrefs.getStringValue("")));
                    }
                    BqGameHelper.open(SceneAdSdk.getApplication(), type, path);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for an empty or non-matching name and after any exception, such as malformed
        // JSON or a failure while opening.
        return false;
    }
}
