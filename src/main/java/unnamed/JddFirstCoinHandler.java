/*
 * Parses a launch parameter JSON string. When its type field matches a fixed value, it builds a
 * SceneAdPath from the optional extra object and calls addJddFirstCoin on the user service.
 * canHandle returns false on every path, so the call is a side effect and the launch is never
 * claimed.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.services.ServiceManager;

import org.json.JSONObject;

public class JddFirstCoinHandler extends BaseLaunchHandler {

    /**
     * 是否可以处理
     */
    @Override
    public boolean canHandle(Context context, String paramJson) {
        // Any exception, from bad JSON to a failing service call, is caught and printed, and the
        // method still returns false.
        try {
            JSONObject jsonObject = new JSONObject(paramJson);
            String type = jsonObject.optString(AppPrefs.getStringValue(""));

            if (!TextUtils.isEmpty(type) && type.equals(AppPrefs.getStringValue(""))) {

                JSONObject extra = jsonObject.optJSONObject(AppPrefs.getStringValue(""));
                SceneAdPath adPath = new SceneAdPath();
                if (extra != null) {
                    // Missing path fields become empty strings. Without an extra object, both
                    // paths keep the defaults of a new SceneAdPath.
                    adPath.setPrimaryPath(extra.optString(AppPrefs.getStringValue(""), ""));
                    adPath.setSecondaryPath(extra.optString(AppPrefs.getStringValue(""), ""));
                }

                IUserService userService = ServiceManager.getService(IUserService.class);
                userService.addJddFirstCoin(adPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
